/*
 * Static helpers for random picks, asset loading, debug logging and vibration, reading GameConfig
 * for the language, logging and vibration switches.
 */
package util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

import game.BaseGame;
import game.GameConfig;

import java.util.Random;

public class Utils {
	
	private static Random random = new Random(System.currentTimeMillis());
	
	public static int randomInRange(int min, int max){
		// The remainder lies between -(max-min) and max-min, so abs gives 0 to max-min. A min of 2
		// and a max of 5 yield 2 to 5.
		return Math.abs(random.nextInt() % (max-min+1)) + min;
	}
	
	public static int randomElement(int[] array){
		return array[Math.abs(random.nextInt() % array.length)];
	}
	
	public static TextureAtlas loadAtlas(String imagePath,String name,boolean localized){
		// Localized atlases live in a language folder: imagePath img/, name ui and language en
		// read img/en/ui-en.pack with images from img/en/.
		return localized ? new TextureAtlas(
				Gdx.files.internal(imagePath+GameConfig.language+"/"+name+"-"+GameConfig.language+".pack"), 
				Gdx.files.internal(imagePath+GameConfig.language+"/")) :
					new TextureAtlas(
							Gdx.files.internal(imagePath+name+".pack"), 
							Gdx.files.internal(imagePath));
	}

	public static void debugLog(String string) {
		// Logs only while GameConfig.paused is true.
		if(GameConfig.paused)
			Gdx.app.log("debug", string);
	}
	
	public static void debugLog(String tag,String info){
		if(GameConfig.paused)
			Gdx.app.log(tag, info);
	}

	public static boolean chance(int chance) {
		// Deterministic, not random: chance(30) is true on every 30th frame count, and a chance of
		// 0 throws ArithmeticException.
		return BaseGame.frameCount % chance == 0;
	}
	
	public static Texture loadTexture(String path){
		return new Texture(Gdx.files.internal(path));
	}
	
	public static void vibrate(int time){
		if(GameConfig.vibrateOn){
			debugLog("vibrate", "time="+time);
			Gdx.input.vibrate(time);
		}
	}
	
	public static TextureRegion loadRegion(String path){
		Texture texture = loadTexture(path);
		return new TextureRegion(texture,0,0,texture.getWidth(),texture.getHeight());
	}
	
	
}
