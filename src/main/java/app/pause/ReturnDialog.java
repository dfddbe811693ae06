/*
 * Builds a leave-game confirmation on its own 480 by 800 stage, with a dimmed background, a
 * centred label, and OK and Cancel buttons along the bottom. The constructor builds everything at
 * once. The scene must call render() each frame to draw and step the stage. OK exits through the
 * play scene, and Cancel hands input back to the pause menu.
 */
package app.pause;

import game.PlayScene;

import app.achievement.GameAssets;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class ReturnDialog {
   private Stage stage;
   private TextureRegion background;
   private TextureRegion returnLabel;
   private TextureRegion okRegion;
   private TextureRegion cancelRegion;

   private GameAssets assets = GameAssets.getInstance(); 
   /**
    * Package-private so both button classes can reach the scene through owner.game.
    */
   PlayScene game;
   public ReturnDialog(PlayScene game) {
      this.game = game;
      build();
   }

   public void build() {
      stage = new Stage(480f, 800f, true);
      // Input switches as soon as the dialog is built, so whatever stage held input before stops
      // getting touches.
      Gdx.input.setInputProcessor(stage);

      background = assets.loadingBg;
      returnLabel = GameAssets.getInstance().menuTipsAtlas.findRegion("labelReturn");
      okRegion = GameAssets.getInstance().buttonAtlas.findRegion("buttonOk");
      cancelRegion = GameAssets.getInstance().buttonAtlas.findRegion("buttonCancel");
 
      Image bgImage = new Image(background, Scaling.none, 1, "actor");
      bgImage.x = 0f;
      bgImage.y = 0f;
      // Halve the background tint.
      bgImage.color.set(bgImage.color.r / 2, bgImage.color.g / 2, bgImage.color.b / 2, 1);
      stage.addActor(bgImage);

      Image labelActor = new Image(returnLabel, Scaling.none, 1, "actor");
      // Centred horizontally, with the width halved in integer arithmetic: a 201-wide label gives
      // x = 240 - 100 = 140.
      labelActor.x = stage.width() / 2 - returnLabel.getRegionWidth() / 2;
      labelActor.y = stage.height() / 2 + 30f;
      stage.addActor(labelActor);

      Image okButton = new ReturnOkButton(this, okRegion, Scaling.none, 1, "btnCancel");
      okButton.x = 0f;
      okButton.y = 30f;
      stage.addActor(okButton);
      
      Image cancelButton = new ReturnCancelButton(this, cancelRegion, Scaling.none, 1, "btnCancel");
      // Right-aligned against the 480-wide stage by subtracting the button's preferred width.
      cancelButton.x = 480 - cancelButton.getPrefWidth();
      cancelButton.y = 30f;
      stage.addActor(cancelButton);
   }

   public void render() {
      stage.draw();
      stage.act(Gdx.graphics.getDeltaTime());
   }

   public void goBack() {
     game.exitToMenu(); 
   }

}
