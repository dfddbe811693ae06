/*
 * Builds a three-page achievement list on a 480 by 800 stage and slides it one page to the left
 * for each accepted Continue tap. layoutElements first works out whether achievement 13 is
 * unlocked. It then places the fixed header art and, for each achievement, a board, a name and a
 * requirement image, plus a check mark when the achievement is unlocked. Rows 0 to 4 sit on x
 * 0..480, rows 5 to 9 on 480..960, and rows 10 onward on 960..1440. ContinueButton bumps tapCount
 * and resets cooldown, and update then moves the rows through shiftRows, which finds them by the
 * actor names given in layoutElements, so those names must stay in step.
 */
package app.achievement;

import game.BaseGame;
import game.BaseScreen;
import game.GameConfig;
import game.NumberLabel;
import game.Prefs;
import util.ScreenConfig;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

public class AchievementScreen extends BaseScreen
{
    /**
     * Cached singleton; layoutElements also calls GameAssets.getInstance(), which returns this
     * same object.
     */
    GameAssets assets = GameAssets.getInstance();
    /**
     * Counts the frames of the current slide up to 10. Because it starts at 10, nothing slides
     * before the first tap, and ContinueButton accepts a new tap only once it is back at 10.
     */
    int cooldown = 10;
    /**
     * Number of accepted Continue taps, which is also how many pages the rows have slid; only
     * ContinueButton changes it.
     */
    int tapCount;

    public AchievementScreen(BaseGame game)
    {
        super(new Stage(480f, 800f, true), game, new ScreenConfig());
        setCatchBack(true);
    }

    /**
     * Moves every row 48 pixels left, looking up its actors by name, so it may only run after
     * layoutElements; ten calls move 480 pixels, one full page. The background, headers, score and
     * Continue button are not looked up and stay put.
     */
    private void shiftRows()
    {
        for (int i = 0; i < assets.achievementCount; i++)
        {
            Image board = (Image) stage.findActor("board" + i);
            board.x -= 48;
            Image name = (Image) stage.findActor("name" + i);
            name.x -= 48;
            Image req = (Image) stage.findActor("req" + i);
            req.x -= 48;
            Image checkMark = (Image) stage.findActor("finished" + i);
            // A check mark exists only for an unlocked achievement, so a missing one is skipped.
            if (checkMark != null)
            {
                checkMark.x -= 48;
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
            // Saved before the rows are built, so the row for achievement 13 already shows its
            // check mark in this same layout.
            Prefs.saveAchievement(13, true);
        }
        // background
        Image bg = new Image(assets.background, Scaling.none, 1, "bg");
        // Tints the background to half brightness in each colour channel, at full opacity.
        bg.color.set(0.5f, 0.5f, 0.5f, 1f);
        bg.x = 0;
        bg.y = 0;
        stage.addActor(bg);

        //continue
        Image btn = new ContinueButton(this, assets.btnContinue, Scaling.none, 1, "btnCancel");
        // Centred on the 480-wide stage: x is 240 minus half the button's width.
        btn.x = 240 - btn.getPrefWidth() / 2;
        btn.y = 5;
        stage.addActor(btn);

        //highscore
        Image highscore = new Image(assets.labelHighscore, Scaling.none, 1, "bg");
        highscore.x = 240 - assets.labelHighscore.getRegionWidth() / 2;
        // English label art sits 10 pixels higher than in other languages; achLabel and every
        // check mark use the same 10-pixel shift.
        if (GameConfig.language.equals("en"))
            highscore.y = 745;
        else highscore.y = 735;
        stage.addActor(highscore);

        Image rank = new Image(assets.achievementButton, Scaling.none, 1, "bg");
        rank.x = 90;
        rank.y = 670;
        stage.addActor(rank);

        //numData
        AtlasRegion digitsRegion = GameAssets.getInstance().num07.findRegion("num07");
        NumberLabel scoreNumber = new NumberLabel(digitsRegion, 1, "numData");
        scoreNumber.x = 250;
        scoreNumber.y = 698;
        scoreNumber.setValue(Prefs.loadScore());
        stage.addActor(scoreNumber);

        //achLabel
        Image achLabel = new Image(assets.labelAch, Scaling.none, 1, "bg");
        achLabel.x = 240 - assets.labelAch.getRegionWidth() / 2;
        if (GameConfig.language.equals("en"))
            achLabel.y = 645;
        else achLabel.y = 635;
        stage.addActor(achLabel);


        // Row spacing is the board height minus 5, so neighbouring boards overlap by 5 pixels;
        // with a 100-pixel board, the rows on a page sit at y 530, 435, 340, 245 and 150.
        int width = assets.board.getRegionWidth();
        int height = assets.board.getRegionHeight();

        //first page
        for (int i = 0; i < 5; i++)
        {
            //board
            Image board = new Image(assets.board, Scaling.none, 1, "board" + i);
            board.x = 240 - width / 2;
            board.y = 530 - (height - 5) * i;
            stage.addActor(board);

            //rankName
            Image name = new Image(assets.nameRegions[i], Scaling.none, 1, "name" + i);
            name.x = 240 - assets.nameRegions[i].getRegionWidth() / 2;
            name.y = 586 - (height - 5) * i;
            stage.addActor(name);

            //requirements
            Image req = new Image(assets.reqRegions[i], Scaling.none, 1, "req" + i);
            req.x = 240 - assets.reqRegions[i].getRegionWidth() / 2;
            req.y = 540 - (height - 5) * i;
            stage.addActor(req);

            //checkMark
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished)
            {
                Image checkMark = new Image(assets.finished, Scaling.none, 1, "finished" + i);
                // Fixed left margin of 15; the later pages use 495 and 975, which are the same
                // margin plus 480 and 960.
                checkMark.x = 15;
                if (GameConfig.language.equals("en"))
                {
                    checkMark.y = 570 - (height - 5) * i;
                } else checkMark.y = 560 - (height - 5) * i;
                stage.addActor(checkMark);
            }
        }

        //second page
        for (int i = 5, j = 0; i < 10; i++, j++)
        {
            //board
            Image board = new Image(assets.board, Scaling.none, 1, "board" + i);
            board.x = 240 - width / 2 + 480;
            board.y = 530 - (height - 5) * j;
            stage.addActor(board);

            //rankName
            Image name = new Image(assets.nameRegions[i], Scaling.none, 1, "name" + i);
            name.x = 240 - assets.nameRegions[i].getRegionWidth() / 2 + 480;
            name.y = 586 - (height - 5) * j;
            stage.addActor(name);

            //requirements
            Image req = new Image(assets.reqRegions[i], Scaling.none, 1, "req" + i);
            req.x = 240 - assets.reqRegions[i].getRegionWidth() / 2 + 480;
            req.y = 540 - (height - 5) * j;
            stage.addActor(req);

            //checkMark
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished)
            {
                Image checkMark = new Image(assets.finished, Scaling.none, 1, "finished" + i);
                checkMark.x = 495;
                if (GameConfig.language.equals("en"))
                {
                    checkMark.y = 570 - (height - 5) * j;
                } else checkMark.y = 560 - (height - 5) * j;
                stage.addActor(checkMark);
            }
        }

        //third page
        for (int i = 10, j = 0; i < GameAssets.getInstance().achievementCount; i++, j++)
        {
            //market
            Image board;

            // Row 13 (achievement 14) gets a MarketButton board, so touching it unlocks that
            // achievement; its name "board13" still lets shiftRows move it.
            if (i == 13)
            {
                board = new MarketButton(this, assets.board, Scaling.none, 1, "board" + i);
            } else
            {
                //board
                board = new Image(assets.board, Scaling.none, 1, "board" + i);
            }

            board.x = 240 - width / 2 + 480 * 2;
            board.y = 530 - (height - 5) * j;
            stage.addActor(board);

            //rankName
            Image name = new Image(assets.nameRegions[i], Scaling.none, 1, "name" + i);
            name.x = 240 - assets.nameRegions[i].getRegionWidth() / 2 + 480 * 2;
            name.y = 586 - (height - 5) * j;
            stage.addActor(name);

            //requirements
            Image req = new Image(assets.reqRegions[i], Scaling.none, 1, "req" + i);
            req.x = 240 - assets.reqRegions[i].getRegionWidth() / 2 + 480 * 2;
            req.y = 540 - (height - 5) * j;
            stage.addActor(req);

            //checkMark
            boolean finished = Prefs.isAchievementUnlocked(i + 1);
            if (finished)
            {
                Image checkMark = new Image(assets.finished, Scaling.none, 1, "finished" + i);
                checkMark.x = 975;
                if (GameConfig.language.equals("en"))
                {
                    checkMark.y = 570 - (height - 5) * j;
                } else checkMark.y = 560 - (height - 5) * j;
                stage.addActor(checkMark);
            }
        }
    }

    @Override
    public void update(float delta)
    {
        // Cases 1 to 3 act the same: while a slide runs, each frame adds one to cooldown and
        // shifts the rows, so after ten frames the rows have moved one page. With tapCount 0
        // nothing moves.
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
        // Fades out over 0.3 seconds and moves to a new MenuScreen.
        switchScreen(new MenuScreen(getScreenListener()), FadeOut.$(0.3f));
    }

    @Override
    public void onResume()
    {
        // Root alpha is set to 0 before the fade-in, so the fade runs from fully transparent to
        // opaque over 0.3 seconds.
        stage.getRoot().color.a = 0f;
        runAction(FadeIn.$(0.3f));
    }
}
