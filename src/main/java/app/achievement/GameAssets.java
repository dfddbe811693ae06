/*
 * Holds the shared textures, sounds and game data behind one lazily created instance, and loads
 * them in phases. loadAll loads the menu art (with the click sounds) and then the achievement art.
 * loadGame loads the digit atlases and the gameplay atlases, then fills the Globals sound map and
 * template arrays from binary tables. Each table is read with DataInputStream as a leading int
 * count followed by that many fixed-shape records; an IOException is printed and leaves whatever
 * entries were already read. A phase must be loaded before its fields are read, because they stay
 * null until then.
 */
package app.achievement;

import game.Globals;

import app.game.entity.BarrageData;
import app.game.entity.EffectData;
import app.game.entity.FrameSet;
import app.game.entity.Projectile;

import util.MusicPlayer;
import util.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GameAssets
{
    /**
     * Static; set by loadBullets from the bullet atlas region named tail.
     */
    public static TextureRegion bulletTailRegion;
    private static GameAssets instance;
    //============= num = Number =========================
    public TextureAtlas num06;
    //============= atlases =========================
    public TextureAtlas num07;
    public TextureAtlas num02;
    public TextureAtlas num03;
    public TextureAtlas num04;
    public TextureAtlas num05;
    public TextureAtlas num08;
    public TextureAtlas num09;
    public TextureAtlas finalLabel, rankClear, rankClearLabel, pauseBg, sceneUi, head, store, storeLabel, menuTipsC, countdown, act;
    public Skin skin;
    public TextureAtlas menuTipsA, menuTipsB;
    public TextureAtlas player;
    public TextureAtlas finalBg;
    public Sound click1Sound;
    public Sound click2Sound;
    public TextureRegion background;
    public TextureRegion title;
    public TextureRegion menuContinue;
    public TextureRegion menuOption;
    public TextureRegion menuStart;
    public TextureRegion menuAchievement;
    public TextureRegion menuHelp;
    public TextureRegion menuQuit;
    public TextureRegion menuMore;
    public TextureRegion help3;
    public TextureRegion buttonCancel;
    public TextureRegion achievementButton;
    public TextureRegion board;
    public TextureRegion finished;

    /**
     * Sizes nameRegions and reqRegions and bounds the row loops in AchievementScreen; with this
     * count, regions name1 to name14 and req1 to req14 are looked up.
     */
    public int achievementCount = 14;

    public TextureAtlas menuTipsAtlas;

    public TextureRegion loadingBg;
    public TextureAtlas loadingAtlas;

    private TextureAtlas mainMenuAtlas;

    private TextureAtlas achievementAtlas;

    public TextureRegion[] nameRegions;
    public TextureRegion[] reqRegions;

    public TextureRegion labelHighscore;
    public TextureRegion labelAch;

    private TextureAtlas optionAtlas;
    public TextureRegion optionBoard;
    public TextureRegion optionBox;
    public TextureRegion optionHook;
    public TextureRegion help1;
    public TextureRegion help2;

    public TextureRegion labelLoading;
    public TextureAtlas message;
    public TextureAtlas nuclearBomb;

    public TextureRegion labelQuit;
    public TextureAtlas buttonAtlas;
    public TextureRegion buttonOk;
    private TextureAtlas helpAtlas;
    private TextureAtlas backgroundAtlas;

    private TextureAtlas achievementLabelAtlas;
    public TextureRegion btnContinue;


    /**
     * Creates the instance on the first call and returns that same object afterwards; nothing is
     * loaded here, so a loader must still be called.
     */
    public static GameAssets getInstance()
    {
        if (instance == null)
        {
            instance = new GameAssets();
        }
        return instance;
    }

    /**
     * Reads barrage.bin once and returns at once if Globals.barrages is already set. Each record
     * is an int width, an int height, then width × height ints filled with x outer and y inner; a
     * 2 by 3 record reads six ints into arr[0][0], arr[0][1], arr[0][2], arr[1][0] and so on.
     */
    private void loadBarrage()
    {
        if (Globals.barrages != null) return;

        try
        {
            InputStream in = Gdx.files.internal(Globals.dataDir + "barrage.bin").read();
            DataInputStream reader = new DataInputStream(in);
            int frameCount = reader.readInt();
            // Allocated before the records are read, so after a failed read the guard above skips
            // later calls and the entries not yet read stay null.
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

    /**
     * Has no already-loaded check, so each call replaces Globals.effectTemplates. Each record is
     * two UTF strings: the frame key used with the effect atlas and the sound key stored on the
     * template.
     */
    private void loadEffects()
    {
        try
        {
            TextureAtlas atlas = Utils.loadAtlas(Globals.effectDir, "effect", false);
            InputStream in = Gdx.files.internal(Globals.dataDir + "effect.bin").read();
            DataInputStream reader = new DataInputStream(in);
            int frameCount = reader.readInt();
            Globals.effectTemplates = new EffectData[frameCount];

            for (int i = 0; i < frameCount; i++)
            {
                String key = reader.readUTF();
                String value = reader.readUTF();

                Globals.effectTemplates[i] = new EffectData(Globals.effectDir, atlas, key);
                Globals.effectTemplates[i].soundKey = value;
                // Each template records its own array index; cast to byte, it equals i only for
                // the first 128 entries.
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

        // Loads only while Globals.sounds is empty.
        if (Globals.sounds.size() > 0) return;

        // Opened before the try block, so only the reads below fall under the IOException handler.
        InputStream in = Gdx.files.internal(Globals.dataDir + "audio.bin").read();
        DataInputStream reader = new DataInputStream(in);

        try
        {
            int soundCount = reader.readInt();

            // Each record is one UTF file name; the sound is created from that file in
            // Globals.sfxDir and stored under the same name.
            for (int i = 0; i < soundCount; i++)
            {
                String key = reader.readUTF();
                Globals.sounds.put(key, Gdx.audio.newSound(Gdx.files.internal(Globals.sfxDir + key)));
            }

            reader.close();
            in.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each record is a UTF frame key, a UTF sound key and an int value; there is no guard, so
     * every call rebuilds Globals.pickupTemplates from item.bin.
     */
    private void loadItems()
    {
        try
        {
            TextureAtlas atlas = Utils.loadAtlas(Globals.itemDir, "item", false);
            InputStream in = Gdx.files.internal(Globals.dataDir + "item.bin").read();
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

    /**
     * Records hold a UTF key, a UTF string read into color and an int read into priority; color is
     * stored as the projectile's soundKey and priority as its damage.
     */
    private void loadBullets()
    {
        try
        {
            TextureAtlas atlas = Utils.loadAtlas(Globals.bulletDir, "bullet", false);
            bulletTailRegion = atlas.findRegion("tail");
            InputStream in = Gdx.files.internal(Globals.dataDir + "bullet.bin").read();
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

    public void loadAll()
    {
        // Menu art comes first because loadMainMenu also loads click1Sound, which ContinueButton
        // plays.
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
        // Sounds load first, then the background, menu, button and help atlases; buttonCancel and
        // btnContinue come from the same button atlas.
        loadSounds();

        //Background
        backgroundAtlas = Utils.loadAtlas(Globals.uiDir, "background", false);
        background = backgroundAtlas.findRegion("background");

        //Main Menu Buttons etc
        mainMenuAtlas = Utils.loadAtlas(Globals.uiDir, "mainMenu", true);
        title = mainMenuAtlas.findRegion("title");
        menuContinue = mainMenuAtlas.findRegion("menuContinue");
        menuStart = mainMenuAtlas.findRegion("menuStart");
        menuOption = mainMenuAtlas.findRegion("menuOption");
        menuAchievement = mainMenuAtlas.findRegion("menuAchievement");
        menuHelp = mainMenuAtlas.findRegion("menuHelp");
        menuQuit = mainMenuAtlas.findRegion("menuQuit");
        menuMore = mainMenuAtlas.findRegion("menuMore");

        //Button Atlas
        buttonAtlas = Utils.loadAtlas(Globals.uiDir, "button", true);
        buttonOk = buttonAtlas.findRegion("buttonOk");
        buttonCancel = buttonAtlas.findRegion("buttonCancel");
        btnContinue = buttonAtlas.findRegion("btnContinue");

        //Help Page
        helpAtlas = Utils.loadAtlas(Globals.uiDir, "help", true);
        help1 = helpAtlas.findRegion("help1");
        help2 = helpAtlas.findRegion("help2");
        help3 = helpAtlas.findRegion("help3");
    }

    //Load Achievement Second
    public void loadAchievement()
    {
        //Atlas
        achievementAtlas = Utils.loadAtlas(Globals.uiDir, "achievement", false);
        achievementButton = achievementAtlas.findRegion("button");
        board = achievementAtlas.findRegion("board");

        achievementLabelAtlas = Utils.loadAtlas(Globals.uiDir, "achievementLabel", true);
        labelHighscore = achievementLabelAtlas.findRegion("label-highscore");
        labelAch = achievementLabelAtlas.findRegion("label-ach");
        finished = achievementLabelAtlas.findRegion("finished");

        //regionArray- rank names
        nameRegions = new TextureRegion[achievementCount];
        // Index i holds the region named name(i + 1), so the arrays are 0-based while the art
        // names and Prefs ids are 1-based; TextureAtlas.findRegion returns null when no region
        // matches, leaving that entry null.
        for (int i = 0; i < achievementCount; i++)
            nameRegions[i] = achievementLabelAtlas.findRegion("name" + (i + 1));

        //regionArray- requirements
        reqRegions = new TextureRegion[achievementCount];
        for (int i = 0; i < achievementCount; i++)
            reqRegions[i] = achievementLabelAtlas.findRegion("req" + (i + 1));

        //tips
        menuTipsAtlas = Utils.loadAtlas(Globals.uiDir, "menuTips", true);
        labelQuit = menuTipsAtlas.findRegion("labelQuit");
        labelLoading = menuTipsAtlas.findRegion("labelLoading");

        //options
        optionAtlas = Utils.loadAtlas(Globals.uiDir, "option", true);
        optionBoard = optionAtlas.findRegion("board");
        optionBox = optionAtlas.findRegion("box");
        optionHook = optionAtlas.findRegion("hook");

        //setup skin
        skin = new Skin(
                Gdx.files.internal(Globals.uiDir + "uiskin.json"),
                Gdx.files.internal(Globals.uiDir + "uiskin.png"));

        //loading
        loadingAtlas = Utils.loadAtlas(Globals.uiDir, "loading", false);
        loadingBg = loadingAtlas.findRegion("loadingBg");

    }

    /**
     * Loads the eight digit atlases. AchievementScreen reads num07 for the score, so this must run
     * before that screen is laid out; loadGame calls it first.
     */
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

    /**
     * Loads gameplay art, then the data tables in a fixed order: audio, bullets, items, effects,
     * barrages. Only audio and barrages skip reloading when already present, so repeated calls
     * rebuild the bullet, item and effect templates.
     */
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
        // menuTipsA, menuTipsB and menuTipsC each get their own loadAtlas call on the same
        // menuTips name that loadAchievement also loads into menuTipsAtlas.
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
     * Disposes only the eight atlases from loadNumbers. Calling it before loadNumbers throws
     * NullPointerException. The fields keep pointing at the disposed atlases, so loadNumbers must
     * run again before they are drawn.
     */
    public void disposeNumbers()
    {
        num06.dispose();
        num07.dispose();
        num02.dispose();
        num03.dispose();
        num04.dispose();
        num05.dispose();
        num08.dispose();
        num09.dispose();
    }
}
