package app.pause;

import game.PlayScene;

import app.achievement.GameAssets;

import com.badlogic.gdx.d.a.b.b_2;
import com.badlogic.gdx.d.a.i;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.utils.ah;

public class ReturnDialog {
   private i stage;
   private r background;
   private r returnLabel;
   private r okRegion;
   private r cancelRegion;

   private GameAssets assets = GameAssets.getInstance(); 
   PlayScene game;
   public ReturnDialog(PlayScene game) {
      this.game = game;
      build();
   }

   public void build() {
      stage = new i(480f, 800f, true);
      g.d.a(stage);

      background = assets.loadingBg;
      returnLabel = GameAssets.getInstance().menuTipsAtlas.a("labelReturn");
      okRegion = GameAssets.getInstance().buttonAtlas.a("buttonOk");
      cancelRegion = GameAssets.getInstance().buttonAtlas.a("buttonCancel");
 
      b_2 bgImage = new b_2(background, ah.none, 1, "actor");
      bgImage.e_3 = 0f;
      bgImage.f_2 = 0f;
      // Halve the background tint.
      bgImage.n_2.a(bgImage.n_2.o / 2, bgImage.n_2.p / 2, bgImage.n_2.q / 2, 1);
      stage.a(bgImage);

      b_2 labelActor = new b_2(returnLabel, ah.none, 1, "actor");
      labelActor.e_3 = stage.a() / 2 - returnLabel.h() / 2;
      labelActor.f_2 = stage.b() / 2 + 30f;
      stage.a(labelActor);

      b_2 okButton = new ReturnOkButton(this, okRegion, ah.none, 1, "btnCancel");
      okButton.e_3 = 0f;
      okButton.f_2 = 30f;
      stage.a(okButton);
      
      b_2 cancelButton = new ReturnCancelButton(this, cancelRegion, ah.none, 1, "btnCancel");
      cancelButton.e_3 = 480 - cancelButton.h();
      cancelButton.f_2 = 30f;
      stage.a(cancelButton);
   }

   public void render() {
      stage.e();
      stage.a(g.b.e());
   }

   public void goBack() {
     game.exitToMenu(); 
   }

}
