package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.GameConfig;
import game.NumberLabel;
import game.Prefs;
import util.ScreenConfig;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.utils.ah;

/**
 * Shows the achievement rows on three pages of up to five rows each, side by side 480 units apart,
 * and scrolls them left when the continue button is tapped.
 */
public class AchievementScreen extends BaseScreen
{
    GameAssets assets = GameAssets.getInstance();
    /**
     * Starts at 10 so the first tap is accepted at once; a tap resets it to 0 and update() counts
     * it back up to 10.
     */
    int cooldown = 10;
    /**
     * Number of page turns taken; ContinueButton raises it to at most 2 and leaves the screen on
     * the next tap.
     */
    int tapCount;

    public AchievementScreen(BaseGame game)
    {
        super(new com.badlogic.gdx.d.a.i(480f, 800f, true), game, new ScreenConfig());
        setCatchBack(true);
    }

    /**
     * Moves every row 48 units left; ten calls in a row move the rows 480 units, one full page
     * width.
     */
    private void shiftRows()
    {
        for (int i = 0; i < assets.achievementCount; i++)
        {
            b_2 board = (b_2) stage.a("board" + i);
            board.e_3 -= 48;
            b_2 name = (b_2) stage.a("name" + i);
            name.e_3 -= 48;
            b_2 req = (b_2) stage.a("req" + i);
            req.e_3 -= 48;
            // The check mark only exists for unlocked achievements, so the lookup can return null.
            b_2 checkMark = (b_2) stage.a("finished" + i);
            if (checkMark != null)
            {
                checkMark.e_3 -= 48;
            }
        }
    }

    @Override
    public void layoutElements()
    {
        // Counts unlocked achievements 1 to achievementCount, using the same 1-based ids the rows
        // use.
        int unlockedCount = 0;

        for (int i = 0; i < GameAssets.getInstance().achievementCount; i++)
        {
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished) unlockedCount++;
        }

        // With achievementCount 14, having 13 or more unlocked also unlocks achievement 13.
        if (unlockedCount >= GameAssets.getInstance().achievementCount - 1)
        {
            Prefs.saveAchievement(13, true);
        }
        // background
        b_2 bg = new b_2(assets.background, ah.none, 1, "bg");
        bg.n_2.a(0.5f, 0.5f, 0.5f, 1f);
        bg.e_3 = 0;
        bg.f_2 = 0;
        stage.a(bg);

        //continue
        b_2 btn = new ContinueButton(this, assets.btnContinue, ah.none, 1, "btnCancel");
        // Centres the button on the 480-wide stage: a width of 100 gives 240 - 50 = 190.
        btn.e_3 = 240 - btn.h() / 2;
        btn.f_2 = 5;
        stage.a(btn);

        //highscore
        b_2 highscore = new b_2(assets.labelHighscore, ah.none, 1, "bg");
        highscore.e_3 = 240 - assets.labelHighscore.h() / 2;
        // English art is placed 10 units higher than other languages; the same offset is used for
        // the labels and check marks below.
        if (GameConfig.language.equals("en"))
            highscore.f_2 = 745;
        else highscore.f_2 = 735;
        stage.a(highscore);

        b_2 rank = new b_2(assets.achievementButton, ah.none, 1, "bg");
        rank.e_3 = 90;
        rank.f_2 = 670;
        stage.a(rank);

        //numData
        com.badlogic.gdx.graphics.g2d.n digitsRegion = GameAssets.getInstance().num07.a("num07");
        NumberLabel scoreNumber = new NumberLabel(digitsRegion, 1, "numData");
        scoreNumber.e_3 = 250;
        scoreNumber.f_2 = 698;
        scoreNumber.setValue(Prefs.loadScore());
        stage.a(scoreNumber);

        //achLabel
        b_2 achLabel = new b_2(assets.labelAch, ah.none, 1, "bg");
        achLabel.e_3 = 240 - assets.labelAch.h() / 2;
        if (GameConfig.language.equals("en"))
            achLabel.f_2 = 645;
        else achLabel.f_2 = 635;
        stage.a(achLabel);


        // Fields h() and i() are used here as width and height; each row sits height - 5 below the
        // last, so rows overlap by 5 units.
        int width = assets.board.h();
        int height = assets.board.i();

        //first page
        for (int i = 0; i < 5; i++)
        {
            //board
            b_2 board = new b_2(assets.board, ah.none, 1, "board" + i);
            board.e_3 = 240 - width / 2;
            // Row i sits at 530 minus i row steps; with height 100, row 2 sits at 530 - 95 * 2 =
            // 340.
            board.f_2 = 530 - (height - 5) * i;
            stage.a(board);

            //rankName
            b_2 name = new b_2(assets.nameRegions[i], ah.none, 1, "name" + i);
            name.e_3 = 240 - assets.nameRegions[i].h() / 2;
            name.f_2 = 586 - (height - 5) * i;
            stage.a(name);

            //requirements
            b_2 req = new b_2(assets.reqRegions[i], ah.none, 1, "req" + i);
            req.e_3 = 240 - assets.reqRegions[i].h() / 2;
            req.f_2 = 540 - (height - 5) * i;
            stage.a(req);

            //checkMark
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished)
            {
                b_2 checkMark = new b_2(assets.finished, ah.none, 1, "finished" + i);
                checkMark.e_3 = 15;
                if (GameConfig.language.equals("en"))
                {
                    checkMark.f_2 = 570 - (height - 5) * i;
                } else checkMark.f_2 = 560 - (height - 5) * i;
                stage.a(checkMark);
            }
        }

        //second page
        for (int i = 5, j = 0; i < 10; i++, j++)
        {
            //board
            b_2 board = new b_2(assets.board, ah.none, 1, "board" + i);
            board.e_3 = 240 - width / 2 + 480;
            board.f_2 = 530 - (height - 5) * j;
            stage.a(board);

            //rankName
            b_2 name = new b_2(assets.nameRegions[i], ah.none, 1, "name" + i);
            name.e_3 = 240 - assets.nameRegions[i].h() / 2 + 480;
            name.f_2 = 586 - (height - 5) * j;
            stage.a(name);

            //requirements
            b_2 req = new b_2(assets.reqRegions[i], ah.none, 1, "req" + i);
            req.e_3 = 240 - assets.reqRegions[i].h() / 2 + 480;
            req.f_2 = 540 - (height - 5) * j;
            stage.a(req);

            //checkMark
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished)
            {
                b_2 checkMark = new b_2(assets.finished, ah.none, 1, "finished" + i);
                checkMark.e_3 = 495;
                if (GameConfig.language.equals("en"))
                {
                    checkMark.f_2 = 570 - (height - 5) * j;
                } else checkMark.f_2 = 560 - (height - 5) * j;
                stage.a(checkMark);
            }
        }

        //third page
        for (int i = 10, j = 0; i < GameAssets.getInstance().achievementCount; i++, j++)
        {
            //market
            b_2 board;

            // Row 13's board is tappable and opens the store page through MarketButton.
            if (i == 13)
            {
                board = new MarketButton(this, assets.board, ah.none, 1, "board" + i);
            } else
            {
                //board
                board = new b_2(assets.board, ah.none, 1, "board" + i);
            }

            board.e_3 = 240 - width / 2 + 480 * 2;
            board.f_2 = 530 - (height - 5) * j;
            stage.a(board);

            //rankName
            b_2 name = new b_2(assets.nameRegions[i], ah.none, 1, "name" + i);
            name.e_3 = 240 - assets.nameRegions[i].h() / 2 + 480 * 2;
            name.f_2 = 586 - (height - 5) * j;
            stage.a(name);

            //requirements
            b_2 req = new b_2(assets.reqRegions[i], ah.none, 1, "req" + i);
            req.e_3 = 240 - assets.reqRegions[i].h() / 2 + 480 * 2;
            req.f_2 = 540 - (height - 5) * j;
            stage.a(req);

            //checkMark
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished)
            {
                b_2 checkMark = new b_2(assets.finished, ah.none, 1, "finished" + i);
                checkMark.e_3 = 975;
                if (GameConfig.language.equals("en"))
                {
                    checkMark.f_2 = 570 - (height - 5) * j;
                } else checkMark.f_2 = 560 - (height - 5) * j;
                stage.a(checkMark);
            }
        }
    }

    @Override
    public void update(float delta)
    {
        // Scrolls one step per frame while cooldown is below 10 after any of the first taps; the
        // three cases act the same.
        switch (tapCount)
        {
            case 1:
                if (cooldown < 10)
                {
                    cooldown++;
                    shiftRows();
                }
                break;
            case 2:
                if (cooldown < 10)
                {
                    cooldown++;
                    shiftRows();
                }
                break;
            case 3:
                if (cooldown < 10)
                {
                    cooldown++;
                    shiftRows();
                }
                break;
        }
    }

    @Override
    public void dispose()
    {

    }

    @Override
    public void openMenu()
    {
        switchScreen(new MenuScreen(getScreenListener()), com.badlogic.gdx.d.a.a.d.c(0.3f));
    }

    /**
     * Sets the root alpha to 0, then fades it in over 0.3 seconds.
     */
    @Override
    public void onResume()
    {
        stage.f().n_2.r_2 = 0f;
        runAction(com.badlogic.gdx.d.a.a.b_2.c(0.3f));
    }
}
