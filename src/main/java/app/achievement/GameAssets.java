package app.achievement;

import game.Globals;

import app.game.entity.BarrageData;
import app.game.entity.EffectData;
import app.game.entity.FrameSet;
import app.game.entity.Projectile;

import util.MusicPlayer;
import util.Utils;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.r;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lazily created single holder for the atlases, regions, sounds and binary game data loaded from
 * disk.
 */
public class GameAssets
{
    public static r bulletTailRegion;
    private static GameAssets instance;
    //============= num = Number =========================
    public l num06;
    //============= atlases =========================
    public l num07;
    public l num02;
    public l num03;
    public l num04;
    public l num05;
    public l num08;
    public l num09;
    public l finalLabel, rankClear, rankClearLabel, pauseBg, sceneUi, head, store, storeLabel, menuTipsC, countdown, act;
    public com.badlogic.gdx.d.a.b.e skin;
    public l menuTipsA, menuTipsB;
    public l player;
    public l finalBg;
    public com.badlogic.gdx.b.b_2 click1Sound;
    public com.badlogic.gdx.b.b_2 click2Sound;
    public r background;
    public r title;
    public r menuContinue;
    public r menuOption;
    public r menuStart;
    public r menuAchievement;
    public r menuHelp;
    public r menuQuit;
    public r menuMore;
    public r help3;
    public r buttonCancel;
    public r achievementButton;
    public r board;
    public r finished;

    /**
     * Sets the length of nameRegions and reqRegions and the number of achievement rows, so the
     * atlas must contain name1 to nameN and req1 to reqN.
     */
    public int achievementCount = 14;

    public l menuTipsAtlas;

    public r loadingBg;
    public l loadingAtlas;

    private l mainMenuAtlas;

    private l achievementAtlas;

    public r[] nameRegions;
    public r[] reqRegions;

    public r labelHighscore;
    public r labelAch;

    private l optionAtlas;
    public r optionBoard;
    public r optionBox;
    public r optionHook;
    public r help1;
    public r help2;

    public r labelLoading;
    public l message;
    public l nuclearBomb;

    public r labelQuit;
    public l buttonAtlas;
    public r buttonOk;
    private l helpAtlas;
    private l backgroundAtlas;

    private l achievementLabelAtlas;
    public r btnContinue;


    /**
     * Not synchronized; only a single caller thread is expected.
     */
    public static GameAssets getInstance()
    {
        if (instance == null)
        {
            instance = new GameAssets();
        }
        return instance;
    }

    private void loadBarrage()
    {
        // Loads only once; a later call returns early when the data is already there.
        if (Globals.barrages != null) return;

        try
        {
            // barrage.bin is big-endian: a frame count, then for each frame a width, a height and
            // width * height ints in column-major order.
            InputStream in = com.badlogic.gdx.g.e.b(Globals.dataDir + "barrage.bin").b();
            DataInputStream reader = new DataInputStream(in);
            int frameCount = reader.readInt();
            Globals.barrages = new BarrageData[frameCount];

            for (int i = 0; i < frameCount; i++)
            {
                int width = reader.readInt();
                int height = reader.readInt();
                int[][] arr = new int[width][height];

                for (int x = 0; x < arr.length; x++)
                {
                    for (int y = 0; y < arr[x].length; y++)
                    {
                        arr[x][y] = reader.readInt();
                    }
                }

                Globals.barrages[i] = new BarrageData();
                Globals.barrages[i].grid = arr;
            }
            reader.close();
            in.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void loadEffects()
    {
        try
        {
            l atlas = Utils.loadAtlas(Globals.effectDir, "effect", false);
            // effect.bin holds a count followed by pairs of UTF strings: an atlas key and a kind.
            InputStream in = com.badlogic.gdx.g.e.b(Globals.dataDir + "effect.bin").b();
            DataInputStream reader = new DataInputStream(in);
            int frameCount = reader.readInt();
            Globals.effectTemplates = new EffectData[frameCount];

            for (int i = 0; i < frameCount; i++)
            {
                String key = reader.readUTF();
                String value = reader.readUTF();

                Globals.effectTemplates[i] = new EffectData(Globals.effectDir, atlas, key);
                Globals.effectTemplates[i].soundKey = value;
                // The index is stored as a byte, so indexes from 128 on come out negative.
                Globals.effectTemplates[i].templateIndex = (byte) i;
            }

            reader.close();
            in.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void loadAudio()
    {

        // Skips loading when any sound is already registered, so a second call adds nothing.
        if (Globals.sounds.size() > 0) return;

        // The file is opened outside the try block, so a failure there is not caught by the
        // IOException handler.
        InputStream in = com.badlogic.gdx.g.e.b(Globals.dataDir + "audio.bin").b();
        DataInputStream reader = new DataInputStream(in);

        try
        {
            int soundCount = reader.readInt();

            for (int i = 0; i < soundCount; i++)
            {
                String key = reader.readUTF();
                // Each key is both the map key and the file name under sfxDir.
                Globals.sounds.put(key, com.badlogic.gdx.g.c.a(com.badlogic.gdx.g.e.b(Globals.sfxDir + key)));
            }

            reader.close();
            in.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void loadItems()
    {
        try
        {
            l atlas = Utils.loadAtlas(Globals.itemDir, "item", false);
            // item.bin holds records made of a key, a second string and an int value.
            InputStream in = com.badlogic.gdx.g.e.b(Globals.dataDir + "item.bin").b();
            DataInputStream reader = new DataInputStream(in);
            int animCount = reader.readInt();
            Globals.pickupTemplates = new FrameSet[animCount];

            for (int i = 0; i < animCount; i++)
            {
                String key = reader.readUTF();
                String soundKey = reader.readUTF();
                int value = reader.readInt();
                Globals.pickupTemplates[i] = new FrameSet(Globals.itemDir, atlas, key);
                Globals.pickupTemplates[i].soundKey = soundKey;
                Globals.pickupTemplates[i].value = value;
            }

            reader.close();
            in.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void loadBullets()
    {
        try
        {
            l atlas = Utils.loadAtlas(Globals.bulletDir, "bullet", false);
            bulletTailRegion = atlas.a("tail");
            // bullet.bin holds records made of a key, a colour string and an int priority.
            InputStream in = com.badlogic.gdx.g.e.b(Globals.dataDir + "bullet.bin").b();
            DataInputStream reader = new DataInputStream(in);
            int frameCount = reader.readInt();
            Globals.bulletTemplates = new Projectile[frameCount];

            for (int i = 0; i < frameCount; i++)
            {
                String key = reader.readUTF();
                String color = reader.readUTF();
                int priority = reader.readInt();
                Globals.bulletTemplates[i] = new Projectile(Globals.bulletDir, atlas, key);
                Globals.bulletTemplates[i].soundKey = color;
                Globals.bulletTemplates[i].damage = priority;
            }

            reader.close();
            in.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The main menu must load first: loadAchievement depends on nothing from it, but the screens
     * use both sets.
     */
    public void loadAll()
    {
        loadMainMenu();
        loadAchievement();
    }

    public void loadSounds()
    {
        this.click1Sound = MusicPlayer.loadSound("click1.ogg");
        this.click2Sound = MusicPlayer.loadSound("click2.ogg");

    }

    //Load Main Menu First
    public void loadMainMenu()
    {
        // The click sounds are loaded before the atlases so the menu buttons can play them.
        loadSounds();

        //Background
        backgroundAtlas = Utils.loadAtlas(Globals.uiDir, "background", false);
        background = backgroundAtlas.a("background");

        //Main Menu Buttons etc
        mainMenuAtlas = Utils.loadAtlas(Globals.uiDir, "mainMenu", true);
        title = mainMenuAtlas.a("title");
        menuContinue = mainMenuAtlas.a("menuContinue");
        menuStart = mainMenuAtlas.a("menuStart");
        menuOption = mainMenuAtlas.a("menuOption");
        menuAchievement = mainMenuAtlas.a("menuAchievement");
        menuHelp = mainMenuAtlas.a("menuHelp");
        menuQuit = mainMenuAtlas.a("menuQuit");
        menuMore = mainMenuAtlas.a("menuMore");

        //Button Atlas
        buttonAtlas = Utils.loadAtlas(Globals.uiDir, "button", true);
        buttonOk = buttonAtlas.a("buttonOk");
        buttonCancel = buttonAtlas.a("buttonCancel");
        btnContinue = buttonAtlas.a("btnContinue");

        //Help Page
        helpAtlas = Utils.loadAtlas(Globals.uiDir, "help", true);
        help1 = helpAtlas.a("help1");
        help2 = helpAtlas.a("help2");
        help3 = helpAtlas.a("help3");
    }

    //Load Achievement Second
    public void loadAchievement()
    {
        //Atlas
        achievementAtlas = Utils.loadAtlas(Globals.uiDir, "achievement", false);
        achievementButton = achievementAtlas.a("button");
        board = achievementAtlas.a("board");

        achievementLabelAtlas = Utils.loadAtlas(Globals.uiDir, "achievementLabel", true);
        labelHighscore = achievementLabelAtlas.a("label-highscore");
        labelAch = achievementLabelAtlas.a("label-ach");
        finished = achievementLabelAtlas.a("finished");

        //regionArray- rank names
        nameRegions = new r[achievementCount];
        for (int i = 0; i < achievementCount; i++)
            nameRegions[i] = achievementLabelAtlas.a("name" + (i + 1));

        //regionArray- requirements
        reqRegions = new r[achievementCount];
        for (int i = 0; i < achievementCount; i++)
            reqRegions[i] = achievementLabelAtlas.a("req" + (i + 1));

        //tips
        menuTipsAtlas = Utils.loadAtlas(Globals.uiDir, "menuTips", true);
        labelQuit = menuTipsAtlas.a("labelQuit");
        labelLoading = menuTipsAtlas.a("labelLoading");

        //options
        optionAtlas = Utils.loadAtlas(Globals.uiDir, "option", true);
        optionBoard = optionAtlas.a("board");
        optionBox = optionAtlas.a("box");
        optionHook = optionAtlas.a("hook");

        //setup skin
        skin = new com.badlogic.gdx.d.a.b.e(
                com.badlogic.gdx.g.e.b(Globals.uiDir + "uiskin.json"),
                com.badlogic.gdx.g.e.b(Globals.uiDir + "uiskin.png"));

        //loading
        loadingAtlas = Utils.loadAtlas(Globals.uiDir, "loading", false);
        loadingBg = loadingAtlas.a("loadingBg");

    }

    public void loadNumbers()
    {
        num06 = Utils.loadAtlas(Globals.fontDir, "num06", false);
        num07 = Utils.loadAtlas(Globals.fontDir, "num07", false);
        num02 = Utils.loadAtlas(Globals.fontDir, "num02", false);
        num03 = Utils.loadAtlas(Globals.fontDir, "num03", false);
        num04 = Utils.loadAtlas(Globals.fontDir, "num04", false);
        num05 = Utils.loadAtlas(Globals.fontDir, "num05", false);
        num08 = Utils.loadAtlas(Globals.fontDir, "num08", false);
        num09 = Utils.loadAtlas(Globals.fontDir, "num09", false);
    }

    public void loadGame()
    {
        //Numbers
        loadNumbers();

        //atlases
        player = Utils.loadAtlas(Globals.playerDir, "player", false);
        nuclearBomb = Utils.loadAtlas(Globals.effectDir, "nuclearBomb", false);

        // message
        message = Utils.loadAtlas(Globals.uiDir, "message", true);

        finalBg = Utils.loadAtlas(Globals.uiDir, "finalBg", false);
        finalLabel = Utils.loadAtlas(Globals.uiDir, "finalLabel", true);
        pauseBg = Utils.loadAtlas(Globals.uiDir, "pauseBg", false);
        rankClear = Utils.loadAtlas(Globals.uiDir, "rankClear", false);
        rankClearLabel = Utils.loadAtlas(Globals.uiDir, "rankClearLabel", true);
        sceneUi = Utils.loadAtlas(Globals.uiDir, "sceneUi", false);
        // menuTips is loaded again for each of these fields, so each holds its own atlas instance.
        menuTipsA = Utils.loadAtlas(Globals.uiDir, "menuTips", true);
        menuTipsB = Utils.loadAtlas(Globals.uiDir, "menuTips", true);
        head = Utils.loadAtlas(Globals.uiDir, "head", false);
        store = Utils.loadAtlas(Globals.uiDir, "store", false);
        storeLabel = Utils.loadAtlas(Globals.uiDir, "storeLabel", true);
        menuTipsC = Utils.loadAtlas(Globals.uiDir, "menuTips", true);
        countdown = Utils.loadAtlas(Globals.uiDir, "countdown", false);
        act = Utils.loadAtlas(Globals.uiDir, "act", false);

        //load rest
        loadAudio();
        loadBullets();
        loadItems();
        loadEffects();
        loadBarrage();
    }

    /**
     * Applies c() to every number atlas, so loadNumbers must have run first or these fields are
     * null.
     */
    public void disposeNumbers()
    {
        num06.c();
        num07.c();
        num02.c();
        num03.c();
        num04.c();
        num05.c();
        num08.c();
        num09.c();
    }
}
