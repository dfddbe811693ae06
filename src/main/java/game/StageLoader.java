/*
 * Reads a stage's binary script into the shared StageData lists, turns its spawn entries into
 * enemy units, and fires script entries as the scene's frame counter reaches them. loadStage must
 * run first, because createEnemies and runScript only read what it stored in StageData.scripts and
 * the typed value lists. Script args are always resolved through StageData's typed getters.
 * createEnemies fills the private enemies list, runScript hands each enemy to the scene on its
 * spawn frame, and clearEnemies disposes their atlases and empties the list.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;

import app.achievement.LoadingScreen;
import app.game.entity.Unit;
import game.stage.ScriptEntry;
import game.stage.StageData;
import util.MusicPlayer;
import util.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class StageLoader {

	/**
	 * Enemy clones built by createEnemies and kept until clearEnemies; runScript registers each
	 * one with the scene on its spawn frame.
	 */
	private Vector enemies = new Vector();
	
	/**
	 * Only type 0 entries are read here; every other type is left for runScript, which in turn
	 * ignores type 0.
	 */
	public void createEnemies(){
		for(int i=0;i<StageData.scripts.size();i++){
			ScriptEntry script = (ScriptEntry) StageData.scripts.elementAt(i);
			switch(script.type){
				// Args 0 to 7 are fixed fields, and args[7] is the path length. The path points
				// follow from args[8] onward, so a length of 3 reads args 8, 9 and 10 as int
				// arrays.
				case 0:{ // spawn enemy
					int frame = StageData.getInt(script.args[0]);
					String roleName = StageData.getString(script.args[1]);
					int x = StageData.getInt(script.args[2]);
					int y = StageData.getInt(script.args[3]);
					boolean active = StageData.getBool(script.args[4]);
					int pickupKind = StageData.getInt(script.args[5]);
					int group = StageData.getInt(script.args[6]);
					Vector path = new Vector();
					int moveSize = StageData.getInt(script.args[7]);
					for(int j=0;j<moveSize;j++){
						path.add(StageData.getIntArray(script.args[8+j]));
					}
					// The unit template is looked up by role name and cloned, so each spawned
					// enemy has its own position, state and path.
					Unit template = (Unit) Globals.roleTemplates.get(roleName);
					Unit enemy = (Unit) template.clone();
					enemy.spawnFrame = frame;
					enemy.setPosition(x,y);
					enemy.active = active;
					enemy.group = group;
					enemy.setPath(path);
					enemy.pickupKind = pickupKind;
					// An empty sound file skips loading, leaving the sound as the clone carries
					// it.
					if(!enemy.soundFile.equals(""))
						enemy.sound = MusicPlayer.loadSound(enemy.soundFile);
					enemies.add(enemy);
					break;
				}
			}
		}
		Utils.debugLog("stageEnemy number="+ enemies.size());
	}
	
	/**
	 * The file name is dataDir plus "stage", the number and ".script", so stage 3 reads
	 * stage3.script. Values are appended to StageData without clearing what an earlier call left
	 * there.
	 */
	public void loadStage(byte stage){
		InputStream stream = Gdx.files.internal(Globals.dataDir+"stage"+stage+".script").read();
		DataInputStream reader = new DataInputStream(stream);
		try{
			//strings
			int stringSize = reader.readInt();
			for(int i=0;i<stringSize;i++){
				StageData.strings.add(reader.readUTF());
			}
			//ints
			int intSize = reader.readInt();
			for(int i=0;i<intSize;i++){
				StageData.ints.add(reader.readInt());
			}
			//intArrays
			int intArraySize = reader.readInt();
			for(int i=0;i<intArraySize;i++){
				// Each int array is stored as its length followed by that many ints.
				int[] intArray = new int[reader.readInt()];
				for(int j=0;j<intArray.length;j++){
					intArray[j] = reader.readInt();
				}
				StageData.intArrays.add(intArray);
			}
			//shorts
			int shortSize = reader.readInt();
			for(int i=0;i<shortSize;i++){
				StageData.shorts.add(reader.readShort());
			}
			//bytes
			int byteSize = reader.readInt();
			for(int i=0;i<byteSize;i++){
				StageData.bytes.add(reader.readByte());
			}
			//bools
			int boolSize = reader.readInt();
			for(int i=0;i<boolSize;i++){
				StageData.bools.add(reader.readBoolean());
			}
			//scripts
			int scriptSize = reader.readInt();
			Utils.debugLog("scriptSize="+scriptSize);
			for(int i=0;i<scriptSize;i++){
				// A script record is its frame, its type, an arg count and that many int args.
				int frame = reader.readInt();
				int type = reader.readInt();
				int[] args = new int[reader.readInt()];
				for(int j=0;j<args.length;j++){
					args[j] = reader.readInt();
				}
				ScriptEntry script = new ScriptEntry(frame,type,args);
				StageData.scripts.add(script);
			}
			//names
			int nameSize = reader.readInt();
			for(int i=0;i<nameSize;i++){
				StageData.names.add(reader.readUTF());
			}
		}catch(IOException ex){
			// On a read error the trace is printed, and the sections read so far stay in
			// StageData. The caller is not told that the load was partial.
			ex.printStackTrace();
		}finally{
			try{
				// Closing the DataInputStream also closes the wrapped file stream.
				reader.close();
			}catch(IOException ex){
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Scans every entry on each call and fires those whose frame equals scene.frameCount exactly.
	 * An entry fires again if this is called twice on the same frame count.
	 */
	public void runScript(PlayScene scene) {
		for(int i=0;i<StageData.scripts.size();i++){
			ScriptEntry script = (ScriptEntry) StageData.scripts.elementAt(i);
			if(script.frame==scene.frameCount){
				switch(script.type){
					case 1:{ // speed
						int duration = StageData.getInt(script.args[0]);
						int speed = StageData.getInt(script.args[1]);
						scene.setSpeed(duration, speed);
						break;
					}
					case 2:{ // scenery
						int sceneryType = StageData.getInt(script.args[0]);
						boolean shadowOn = StageData.getBool(script.args[1]);
						scene.setSceneryType(sceneryType);
						// The second arg turns the player's shadow on or off.
						GameConfig.shadowOn = shadowOn;
						break;
					}
					case 3:{ // bgm
						String file = StageData.getString(script.args[0]);
						boolean looping = StageData.getBool(script.args[1]);
						MusicPlayer.loadMusic(file);
						MusicPlayer.playMusic(looping);
						break;
					}
					case 4:{ // sfx
						String file = StageData.getString(script.args[0]);
						MusicPlayer.playSfx((Sound) Globals.sounds.get(file));
						break;
					}
					case 5:{ // control bgm
						// Action 0 disposes the music, 1 calls stopMusic, which pauses, and 2
						// pauses only while the music is playing. Any other value does nothing.
						int action = StageData.getInt(script.args[0]);
						switch(action){
							case 0:{
								MusicPlayer.disposeMusic();
								break;
							}
							case 1:{
								MusicPlayer.stopMusic();
								break;
							}
							case 2:{
								MusicPlayer.pauseMusic();
								break;
							}
						}
						break;
					}
					case 6:{ // enable ramp
						boolean enable = StageData.getBool(script.args[0]);
						scene.rampEnabled = enable;
						break;
					}
					case 7:{ // subtitle
						String subtitle = StageData.getString(script.args[0]);
						boolean pause = StageData.getBool(script.args[1]);
						boolean fadeIn = StageData.getBool(script.args[2]);
						scene.messages.showCenteredMessage(subtitle, pause, fadeIn);
						break;
					}
					case 8:{ // next stage
						// Resets minLevel to 1 and releases the music, then fades out for 0.3
						// seconds into a LoadingScreen that wraps a fresh PlayScene. switchScreen
						// turns this scene's input off first.
						Globals.minLevel = 1;
						MusicPlayer.disposeMusic();
						scene.switchScreen(
								new LoadingScreen(
										scene.getScreenListener(), new PlayScene(scene.getScreenListener())), FadeOut.$(0.3f));
						break;
					}
					case 9:{ // move player
						int x = StageData.getInt(script.args[0]);
						int y = StageData.getInt(script.args[1]);
						scene.player.setPosition(x, y);
						break;
					}
					case 10:{ // use weapon
						// Types 0 to 3 pick bomb, shield, absorb and time warp; other values do
						// nothing.
						int type = StageData.getInt(script.args[0]);
						switch(type){
							case 0:{
								scene.useBomb();
								break;
							}
							case 1:{
								scene.useShield();
								break;
							}
							case 2:{
								scene.useAbsorb();
								break;
							}
							case 3:{
								scene.useTimeWarp();
								break;
							}
						}
						break;
					}
					case 11:{ // end player
						boolean ended = StageData.getBool(script.args[0]);
						scene.player.setEnded(ended);
						break;
					}
				}
			}
		}
		// The enemy object itself is registered, not a copy, so each spawn uses the clone made in
		// createEnemies.
		for(int i=0;i<enemies.size();i++){
			Unit enemy = (Unit) enemies.elementAt(i);
			if(scene.frameCount==enemy.spawnFrame)
				scene.registerEnemy(enemy);
		}
	}
	
	public void clearEnemies(){
		// Each held enemy's atlas is disposed, including enemies already registered with a scene,
		// since they are the same objects.
		for(int i=0;i<enemies.size();i++)
			((Unit)enemies.elementAt(i)).atlas.dispose();
		enemies.clear();
	}
	
}
