/*
 * Drives the player's ship one frame at a time. updateFrame runs fire first, then updateInput,
 * then the low-health cue, then advances the ship animation. updateInput plays the entry climb,
 * counts down the shield, moves the ship by touch or tilt, picks a tilt sequence, clamps to the
 * viewport and records the frame's movement. fire reads weaponType and weaponLevel to spawn
 * projectiles into Globals.playerBulletGroup, using shared cooldown, burst and spread counters.
 * reset restores position, health, shield and charges before a new life, and draw layers the
 * shadow, flame, body and shield with the shared shake offset.
 */
package app.game.entity;

import game.GameConfig;
import game.Globals;
import game.ItemStore;
import app.render.AnimatedSprite;
import util.MusicPlayer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;

/**
 * Player ship actor. Handles steering, shield, weapon types and levels,
 * sub-weapon charges and the entry animation.
 */
public class PlayerShip extends AnimatedSprite {

    // ------------------------------------------------------------------
    // State flags
    // ------------------------------------------------------------------

    public boolean shielded;
    /**
     * When true, fire adds a pair of slow shots every 150 visible frames, on top of the current
     * weapon.
     */
    public boolean sideGuns;
    /**
     * Set when the entry climb reaches y 200. fire spawns nothing while it is false, and draw
     * shows the flame only while it is true.
     */
    public boolean ready;
    /**
     * updateInput steers the ship only while this is true and Globals.minLevel is above 0. It is
     * set when the entry climb ends.
     */
    public boolean controlEnabled;

    // ------------------------------------------------------------------
    // Weapon state
    // ------------------------------------------------------------------

    /** Current weapon level (0 = basic, up to maxLevel). */
    public int weaponLevel;

    /** Current weapon type index. Used as index into shotSounds. */
    public int weaponType;

    // Per-type charge counters (session charges, supplemented by ItemStore stock)
    public int bombCharges;
    /**
     * Unlike the bomb, the missile and laser fallbacks draw on ItemStore.bombScore and
     * ItemStore.bombTime respectively.
     */
    public int missileCharges;
    public int laserCharges;
    public int shieldCharges;

    // ------------------------------------------------------------------
    // Movement / position
    // ------------------------------------------------------------------

    public float lives;
    /**
     * Movement during the last input update, measured after clamping, so it is zero whenever the
     * ship is pinned against an edge.
     */
    public float deltaX;
    public float deltaY;
    /**
     * Position at the last updateDelta call. reset sets it to the reset position, so the first
     * delta after a reset is not a jump from where the old life ended.
     */
    private float prevX;
    private float prevY;
    /**
     * Position seen by the previous updateMoveSequence call. A value of zero is treated as no
     * previous position, so no tilt is chosen.
     */
    private float lastX;
    private float lastY;

    // Touch target navigation
    private int dragX;
    /**
     * Touch drag for this frame after scaling to the 480x800 layout; it is added straight to the
     * position.
     */
    private int dragY;
    /**
     * -1 on both axes means there is no touch target to move toward.
     */
    private float targetX;
    private float targetY;
    /**
     * Per-frame step toward the target: the distance at the time the target was set, divided by
     * moveSteps.
     */
    private float stepX;
    private float stepY;
    /**
     * Reused for every unprojected touch, so no vector is created per touch.
     */
    final Vector2 targetPoint;

    // ------------------------------------------------------------------
    // Health
    // ------------------------------------------------------------------

    public float health;
    /**
     * Cleared only by reset, which limits the 40% cue to once per life.
     */
    private boolean lowHealthWarned;
    /**
     * Time in milliseconds of the last 20% beep, used to space beeps more than 1500 ms apart.
     */
    private long lastBeepTime;

    // ------------------------------------------------------------------
    // Weapon timing
    // ------------------------------------------------------------------

    private int fireCooldown;
    /**
     * For weapon types 0 and 1 this toggles between 0 and 1, so shots come on every second frame.
     */
    private int frameCount;

    // Per-weapon animation counters
    private int burstCount;
    /**
     * Oscillating sideways offsets for weapon type 1. Each one sweeps down from its limit to the
     * negative limit and then jumps back to the top.
     */
    private int spreadA;
    private int spreadB;
    private int spreadC;
    /**
     * Cycles 0, 1, 2 so weapon type 2 rotates through three consecutive projectile skins.
     */
    private int missileFrame;

    // Shot sound throttling
    private long lastShotSoundTime;

    // ------------------------------------------------------------------
    // Shield
    // ------------------------------------------------------------------

    private int shieldTimer;

    // ------------------------------------------------------------------
    // Rendering actors
    // ------------------------------------------------------------------

    private AnimatedSprite shadowSprite;
    /**
     * Drawn only while shielded. Its animation advances only on frames when it is drawn.
     */
    private AnimatedSprite shieldSprite;
    /**
     * Its sequence follows weaponType, and it is drawn only on frames where ready and canFire are
     * both true.
     */
    private AnimatedSprite fireSprite;

    // ------------------------------------------------------------------
    // Entry / init
    // ------------------------------------------------------------------

    private boolean canFire;
    /**
     * True from reset until the entry climb reaches y 200. While true, updateEntry moves the ship
     * upward each frame.
     */
    private boolean entering;

    // ------------------------------------------------------------------
    // Lookup tables
    // ------------------------------------------------------------------

    private String[] shotSounds;

    // ------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------

    public final int modeZero;

    public final int modeOne;

    public final int modeTwo;

    public final int modeThree;

    public final int modeFour;

    /** Highest weapon level. */
    private final int maxLevel;

    // ------------------------------------------------------------------
    // Configuration / touch translation
    // ------------------------------------------------------------------

    /** Shield effect duration (frames). */
    private final int shieldDuration;

    private int startLevel;
    /**
     * Touch moves cover the remaining distance in this many steps. With 5, a target 100 units away
     * is stepped 20 per frame.
     */
    private int moveSteps;
    /**
     * Multiplier for accelerometer readings in control mode 1.
     */
    private int accelSpeed;
    /**
     * Upward speed per frame during the entry climb. Three steps from y 0 land on y 36, which is
     * the frame that triggers the jet sound.
     */
    private int entrySpeed;

    // Level upper limits for spread / burst counters
    private int maxSpreadA;
    /**
     * With 12, spreadB sweeps from 12 down to -12 before wrapping back to 12.
     */
    private int maxSpreadB;
    private int maxSpreadC;

    // ------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------

    public PlayerShip(String dir, TextureAtlas atlas, String name) {
        super(dir, atlas, name);
        modeZero = 0;
        modeOne = 1;
        modeTwo = 2;
        modeThree = 3;
        modeFour = 4;
        // fire clamps weaponLevel to this, so only levels 0 to 2 reach its level switches.
        maxLevel = 2;
        // At one update per frame, a shield lasts 200 frames from activation.
        shieldDuration = 200;
        entering = true;
        // Indexed by weaponType, which covers types 0, 1 and 2. A weaponType beyond 2 selects no
        // shot branch in fire, so no sound is looked up.
        shotSounds = new String[] {"player_shot_nomral.ogg",
                "player_shot_helix.ogg", "player_shot_laser.ogg"};
        // Starts with no touch target, so mode 0 does not move the ship until the first touch.
        targetX = -1;
        targetY = -1;
        startLevel = 2;
        moveSteps = 5;
        accelSpeed = 5;
        entrySpeed = 12;
        targetPoint = new Vector2();
        // All three spread limits are 12, so every offset stays within -12 to 12.
        maxSpreadA = 12;
        maxSpreadB = 12;
        maxSpreadC = 12;

        restart();

        // The shadow sprite exists only when GameConfig.shadowOn is true, and every shadowSprite
        // use below repeats this check; dropping one of them risks a NullPointerException.
        if (GameConfig.shadowOn) {
            shadowSprite = new AnimatedSprite(dir, atlas, "shadow");
        }
        // The shield and fire sprites are always created, unlike the shadow, so draw uses them
        // without a config check.
        shieldSprite = new AnimatedSprite(dir, atlas, "shield");
        shieldSprite.restart();
        fireSprite = new AnimatedSprite(dir, atlas, "fire");
        fireSprite.setDuration(35);
        fireSprite.restart();

        // Doubled lives when minLevel is 1 and quality is 1 or 3
        if (Globals.minLevel == 1
                && (GameConfig.quality == 1 || GameConfig.quality == 3)) {
            lives = Globals.maxLives * 2;
        } else {
            lives = Globals.maxLives;
        }

        // Starts on weapon type 0, the fanned burst.
        weaponType = 0;
        // Passing true sets bombCharges to Globals.startBombs when minLevel is above 0; it also
        // pulls weaponLevel down by one, which from the default 0 stays 0.
        reset(true);
    }

    // ------------------------------------------------------------------
    // Update
    // ------------------------------------------------------------------

    /**
     * Reads touch/movement input and applies it to the ship position.
     */
    private void updateInput() {
        // The entry climb and the shield countdown run before the control check, so the entry can
        // finish and the shield can expire while steering is disabled.
        updateEntry();
        updateShieldTimer();

        // Only mode 0 (touch) and mode 1 (tilt) move the ship. Any other controlMode leaves the
        // position alone but still runs the tilt-sequence, clamp and delta steps below.
        if (controlEnabled && Globals.minLevel > 0) {
            switch (GameConfig.controlMode) {
                case 0:
                    // ------ Mode 0: move toward touch point, follow drag ------
                    if (Gdx.input.justTouched()) {
                        // A fresh touch sets a target and a step size. The ship then glides toward
                        // that point on later frames even after the finger lifts.
                        updateTouchTarget();
                    }
                    // Each axis moves one step toward the target and snaps to it on overshoot. For
                    // example, x 100 toward target 200 with step 20 arrives after 5 frames, and
                    // the target is then cleared.
                    if (targetX != -1 && targetY != -1) {
                        if (y < targetY) {
                            y += stepY;
                            if (y > targetY) {
                                y = targetY;
                            }
                        } else {
                            y -= stepY;
                            if (y < targetY) {
                                y = targetY;
                            }
                        }
                        if (x < targetX) {
                            x += stepX;
                            if (x > targetX) {
                                x = targetX;
                            }
                        } else {
                            x -= stepX;
                            if (x < targetX) {
                                x = targetX;
                            }
                        }
                        // Both axes must match before the target is cleared. Until then the other
                        // axis keeps stepping and snapping each frame.
                        if (x == targetX && y == targetY) {
                            targetX = -1;
                            targetY = -1;
                        }
                    }
                    // Follow drag movement, scaled to a 480x800 layout
                    if (Gdx.input.isTouched()) {
                        // While the finger is held, the target and step are recomputed every
                        // frame, so each frame moves a fifth of the remaining distance plus the
                        // drag.
                        updateTouchTarget();
                        int rawDragX = Gdx.input.getDeltaX();
                        int rawDragY = Gdx.input.getDeltaY();
                        // The integer math multiplies the drag by about 2.5 and scales it from
                        // screen width to 480. A raw 4 gives 2 + 8 = 10, which stays 10 on a
                        // 480-wide screen and becomes 5 on a 960-wide one.
                        dragX = ((rawDragX / 2) + rawDragX * 2) * 480 / Gdx.graphics.getWidth();
                        // This uses the same 2.5 factor with the halves swapped, scaled to a
                        // height of 800. A raw 4 on an 800-high screen gives 8 + 2 = 10.
                        dragY = ((rawDragY * 2) + rawDragY / 2) * 800 / Gdx.graphics.getHeight();
                        x += dragX;
                        // Input y grows downward while the ship's y grows upward, so the vertical
                        // drag is subtracted.
                        y -= dragY;
                    }
                    break;

                case 1:
                    // ------ Mode 1: steer by input axis readings ------
                    float accelX = Gdx.input.getAccelerometerX();
                    float accelY = Gdx.input.getAccelerometerY();
                    // Both tilt axes are subtracted after multiplying by accelSpeed. A reading of
                    // 2 on the x axis moves the ship 10 units to the left that frame.
                    x -= accelX * accelSpeed;
                    y -= accelY * accelSpeed;
                    break;

                default:
                    break;
            }

            // The tilt sequence is chosen from the unclamped position. The delta is taken after
            // clamping, so it matches where the ship actually ends up.
            updateMoveSequence();
            clampToScreen();
            updateDelta();
        }
    }

    /** Updates deltaX / deltaY from the position change since the last update. */
    private void updateDelta() {
        // Gives the per-frame movement. For example, prev 100 and x 112 give a deltaX of 12.
        deltaX = x - prevX;
        deltaY = y - prevY;
        prevX = x;
        prevY = y;
    }

    /** Sets the move target from the current touch position. */
    private void updateTouchTarget() {
        // Screens taller than 800 get 72000 divided by the height, in integer math, so 1600 gives
        // 45. Other screens get 90, which equals the formula's value at exactly 800.
        int yModifier = Gdx.graphics.getHeight() > 800
                ? 72000 / Gdx.graphics.getHeight() : 90;
        // The screen touch point is unprojected into targetPoint, whose x and y are read back just
        // below.
        Viewport.unproject(
                Gdx.input.getX(), Gdx.input.getY(), targetPoint);
        targetX = targetPoint.x;
        // Puts the target yModifier units above the touched point instead of on it.
        targetY = yModifier + targetPoint.y;
        // The step is a fixed fraction of the distance at this moment. A ship 100 units from the
        // target moves 20 per frame.
        stepX = Math.abs(x - targetX) / moveSteps;
        stepY = Math.abs(y - targetY) / moveSteps;
    }

    /** Animates the ship's entry from off-screen to the ready position. */
    private void updateEntry() {
        if (entering) {
            // Starting from reset's y 0 at 12 per frame, the ship passes y 192 and reaches 204.
            // The following frame takes the else branch and ends the entry.
            if (y < 200) {
                y += entrySpeed;
                // This exact equality holds only at y 36, which is the third step from 0. An entry
                // that starts from any other height never plays this sound.
                if (y == entrySpeed * 3) {
                    MusicPlayer.playSfx(
                            (Sound) Globals.sounds.get(
                                    "player_jetfly.ogg"));
                }
            } else {
                // Ending the entry is the point that enables firing through ready and steering
                // through controlEnabled.
                ready = true;
                entering = false;
                setControlEnabled(true);
            }
        }
    }

    /** Keeps the ship within the playable viewport area. */
    private void clampToScreen() {
        // x may equal the full viewport width, because the bound is inclusive.
        if (x > Viewport.getWidth()) {
            x = Viewport.getWidth();
        }
        if (x < 0) {
            x = 0;
        }
        // The top bound is reduced by Globals.boardHeight, so the ship cannot go into that top
        // band.
        if (y > Viewport.getHeight() - Globals.boardHeight) {
            y = Viewport.getHeight() - Globals.boardHeight;
        }
        if (y < 0) {
            y = 0;
        }
    }

    /** Counts down the shield duration timer. */
    private void updateShieldTimer() {
        // Counts down once per call. Once the timer is at 0, shielded is cleared on every call, so
        // setting shielded without setting the timer lasts at most one frame.
        if (shieldTimer > 0) {
            shieldTimer--;
        } else {
            shielded = false;
        }
    }

    /**
     * Plays a warning sound when health is low.
     * Warns once at 40% or below, then every 1.5 s at 20% or below.
     */
    private void updateLowHealthWarning() {
        // Health is measured as a fraction of Globals.maxHealth, the value reset() restores.
        // The 40% cue plays once per reset because lowHealthWarned is cleared only there.
        if (health / Globals.maxHealth <= 0.4f) {
            // With a maxHealth of 100, health 40 or less plays this quiet cue once per life.
            if (!lowHealthWarned) {
                lowHealthWarned = true;
                MusicPlayer.playSfx(
                        (Sound) Globals.sounds.get(
                                "warning2.ogg"), 0.1f);
            }
            // Below 20%, for example health 15 of 100, a louder beep repeats each time more than
            // 1500 ms have passed.
            if (health / Globals.maxHealth <= 0.2f) {
                if (System.currentTimeMillis() - lastBeepTime
                        > 1500) {
                    MusicPlayer.playSfx(
                            (Sound) Globals.sounds.get(
                                    "warning2.ogg"), 0.3f);
                    lastBeepTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Activates the shield for {@link #shieldDuration} frames.
     *
     * @param withSound plays activation sound if true
     */
    private void activateShield(boolean withSound) {
        // Re-activating restarts the full 200-frame timer and does not add to the time left.
        shieldTimer = shieldDuration;
        shielded = true;
        // reset passes false, so every life starts with a silent 200-frame shield.
        if (withSound) {
            MusicPlayer.playSfx(
                    (Sound) Globals.sounds.get(
                            "useskill_shield.ogg"));
            MusicPlayer.playSfx(
                    (Sound) Globals.sounds.get(
                            "pickup_shield.ogg"));
        }
    }

    // ------------------------------------------------------------------
    // Sub-weapon charge control
    // ------------------------------------------------------------------

    /** Consumes one bomb charge from session or persistent stock. */
    public void consumeBomb() {
        // Session charges are spent before the persistent ItemStore stock. When both are zero,
        // nothing happens, so callers are expected to check hasBombs first.
        if (bombCharges > 0) {
            bombCharges--;
        } else if (ItemStore.bombCount > 0) {
            ItemStore.bombCount--;
            // Stock changes are saved immediately, on each charge taken from ItemStore.
            ItemStore.saveItems();
        }
    }

    /** Consumes one missile charge from session or persistent stock. */
    public void consumeMissile() {
        // Falls back on ItemStore.bombScore once the session missile charges are used up.
        if (missileCharges > 0) {
            missileCharges--;
        } else if (ItemStore.bombScore > 0) {
            ItemStore.bombScore--;
            ItemStore.saveItems();
        }
    }

    /** Consumes one laser charge from session or persistent stock. */
    public void consumeLaser() {
        // Falls back on ItemStore.bombTime once the session laser charges are used up.
        if (laserCharges > 0) {
            laserCharges--;
        } else if (ItemStore.bombTime > 0) {
            ItemStore.bombTime--;
            ItemStore.saveItems();
        }
    }

    /** Consumes one shield charge activating a shield, if not already shielded. */
    public void consumeShieldCharge() {
        // While a shield is active this does nothing, so a charge is spent only when it starts a
        // new shield.
        if (!shielded) {
            if (shieldCharges > 0) {
                shieldCharges--;
                activateShield(true);
            } else if (ItemStore.shieldCount > 0) {
                ItemStore.shieldCount--;
                activateShield(true);
                // The persistent shield stock is saved after activation, just as the other stocks
                // are saved after spending.
                ItemStore.saveItems();
            }
        }
    }

    // ------------------------------------------------------------------
    // Bullet spawning helpers
    // ------------------------------------------------------------------

    /**
     * Spawns a single player projectile and adds it to the stage.
     *
     * @param projSkin   projectile skin index
     * @param x          spawn x position
     * @param y          spawn y position
     * @param direction  direction in degrees; -1, -2 and -3 select a motion
     *                   type instead (-2 also uses direction 180)
     * @param speed      bullet move speed
     */
    public final void spawnBullet(int projSkin, float x, float y,
            int direction, int speed) {
        // Negative directions are flags that become a motion type. For example, -2 gives
        // motionType -2 and direction 180. Any other value keeps motionType 0 and is passed as an
        // angle.
        int motionType = 0;
        switch (direction) {
            case -3:
                motionType = -3;
                break;
            case -2:
                motionType = -2;
                direction = 180;
                break;
            case -1:
                motionType = -1;
                break;
            default:
                break;
        }
        // Every player shot goes into Globals.playerBulletGroup, whatever its skin or motion.
        Globals.playerBulletGroup.addActor(Projectile.spawn(-1, projSkin, x, y,
                direction, speed, 0, motionType));
    }

    // ------------------------------------------------------------------
    // Drawing
    // ------------------------------------------------------------------

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Layers are drawn back to front: shadow, flame, body, then shield, so the shield covers
        // the ship.
        if (isVisible()) {
            // Shadow
            if (GameConfig.shadowOn) {
                // All layers are offset vertically by Globals.shakeOffset; the shadow sits 30 left
                // and 50 below the ship.
                shadowSprite.drawSprite(Globals.gameWorld, x + -30,
                        y + -50 + Globals.shakeOffset);
            }
            // Afterburner / fire
            if (ready && canFire) {
                // The flame sequence is switched only when the weapon type differs from it.
                if (fireSprite.getSequence() != weaponType) {
                    fireSprite.setSequence(weaponType);
                }
                // The flame advances only on frames where it is drawn. With types 0 and 1, canFire
                // is true only on frames that spawned shots, so the flame follows the firing
                // rhythm.
                fireSprite.drawSprite(Globals.gameWorld, x - 1,
                        y + 10 + Globals.shakeOffset);
                fireSprite.tick();
            }
            // Ship body
            drawSprite(Globals.gameWorld, x,
                    y + Globals.shakeOffset);
            // Shield
            if (shielded) {
                // Drawn at the same shake-adjusted height as the body, 1 unit to the left.
                shieldSprite.drawSprite(Globals.gameWorld, x - 1,
                        y + Globals.shakeOffset);
                shieldSprite.tick();
            }
        }
    }

    // ------------------------------------------------------------------
    // Reset / state
    // ------------------------------------------------------------------

    /**
     * Resets the ship to the default position and state.
     *
     * @param keepCharges when true and minLevel is above 0, sub-weapon charges
     *                    are refilled; when minLevel is 0 or below they are
     *                    always set to 1 each
     */
    public void reset(boolean keepCharges) {
        // A reset puts the ship at 240, 0 and starts a new entry climb, so it cannot fire or steer
        // until the climb ends.
        setVisible(true);
        setPosition(240, 0);
        setSequence(0);
        setFrame(0);
        // Each life starts with a silent 200-frame shield.
        activateShield(false);
        setControlEnabled(false);
        sideGuns = false;
        ready = false;
        canFire = true;
        controlEnabled = false;
        // Setting entering to true makes updateEntry replay the climb from y 0.
        entering = true;
        lowHealthWarned = false;

        // Drop weapon level by one
        weaponLevel = weaponLevel > 0 ? weaponLevel - 1 : 0;

        // Health refills to Globals.maxHealth, the same base the low-health thresholds divide by.
        health = Globals.maxHealth;

        // With a positive minLevel, charges are refilled only when keepCharges is true, giving
        // startBombs bombs and no missiles, lasers or shields. Otherwise the current charges carry
        // over.
        if (Globals.minLevel > 0) {
            if (keepCharges) {
                bombCharges = Globals.startBombs;
                missileCharges = 0;
                laserCharges = 0;
                shieldCharges = 0;
            }
        } else {
            // With minLevel 0 or below, every sub-weapon gets exactly one charge, whatever
            // keepCharges is.
            bombCharges = 1;
            missileCharges = 1;
            laserCharges = 1;
            shieldCharges = 1;
        }

        // Zero means no previous position for updateMoveSequence, so the first frame after a
        // reset picks no tilt sequence.
        lastX = 0;
        lastY = 0;
        targetY = -1;
        targetX = -1;
        // Matching prev to the reset position makes the next delta measure only new movement.
        prevX = x;
        prevY = y;
    }

    /** Enables or disables player control. */
    public void setControlEnabled(boolean enabled) {
        controlEnabled = enabled;
    }

    /** Sets the ready flag. */
    public void setReady(boolean value) {
        ready = value;
    }

    /** Script "end player": stops firing and control, as at the end of a level. */
    public void setEnded(boolean ended) {
        // Passing true stops both firing and steering, and passing false restores both at once.
        setReady(!ended);
        setControlEnabled(!ended);
    }

    // ------------------------------------------------------------------
    // Per-frame hook
    // ------------------------------------------------------------------

    /**
     * Called each frame to advance all player state.
     */
    public void updateFrame() {
        // fire runs before updateInput, so shots spawn at the position from the previous frame's
        // movement.
        fire();
        updateInput();
        updateLowHealthWarning();
        tick();
    }

    // ------------------------------------------------------------------
    // Movement sequence animation
    // ------------------------------------------------------------------

    /**
     * Updates the ship skin sequence to visually represent movement
     * direction (up, down, left, right, center).
     */
    public void updateMoveSequence() {
        // The sequence falls back to 0 on each call, so a tilt shows only on frames with movement.
        if (getSequence() != 0) {
            setSequence(0);
            if (GameConfig.shadowOn) {
                shadowSprite.setSequence(0);
            }
        }

        // Rising keeps sequence 0 and falling selects 1. A lastY of 0, as after a reset, skips
        // this step.
        if (lastY != y && lastY != 0) {
            if (y > lastY) {
                if (getSequence() != 0) {
                    setSequence(0);
                }
                if (GameConfig.shadowOn) {
                    shadowSprite.setSequence(0);
                }
            } else if (y < lastY) {
                if (getSequence() != 1) {
                    setSequence(1);
                }
                if (GameConfig.shadowOn) {
                    shadowSprite.setSequence(1);
                }
            }
        }

        // The horizontal check runs second and overrides the vertical choice. It needs more than 5
        // units of movement: lastX 100 to x 93 selects 2, but x 97 keeps whatever the vertical
        // step chose.
        if (lastX != x && lastX != 0) {
            if (x < lastX && lastX - x > 5) {
                if (getSequence() != 2) {
                    setSequence(2);
                }
                if (GameConfig.shadowOn) {
                    shadowSprite.setSequence(2);
                }
            } else if (x > lastX && x - lastX > 5) {
                if (getSequence() != 3) {
                    setSequence(3);
                }
                if (GameConfig.shadowOn) {
                    shadowSprite.setSequence(3);
                }
            }
        }

        // The unclamped position is stored, because clampToScreen runs after this call.
        lastX = x;
        lastY = y;
    }

    // ------------------------------------------------------------------
    // Weapon firing per type / level
    // ------------------------------------------------------------------

    /**
     * Fires projectiles based on the current weapon type and level.
     * Each branch handles one level and increments cooldown counters.
     */
    public final void fire() {
        // An invisible ship neither fires nor advances frameCount.
        if (isVisible()) {
            // Higher levels are clamped to maxLevel here, before the level switches read them.
            if (weaponLevel > maxLevel) {
                weaponLevel = maxLevel;
            }
            // Counted on every visible frame, whether or not the ship is ready.
            frameCount++;

            if (ready) {
                switch (weaponType) {
                    // --------------------------------------------------
                    // Weapon type 0: bursts of fanned shots
                    // --------------------------------------------------
                    case 0:
                        // Each weapon level uses the same timing. Only the number of shots, their
                        // angles and their offsets grow with the level.
                        switch (weaponLevel) {
                            case 0: {
                                canFire = false;
                                // canFire stays false on cooldown frames and on silent burst
                                // steps, so the flame shows only on frames that fire.
                                if (fireCooldown < 1) {
                                    fireCooldown++;
                                } else {
                                    fireCooldown = 0;
                                    // On acting frames, burstCount steps through 1 to 5 and then
                                    // resets to 0. Only steps 1 to 3 fire, so the pattern is three
                                    // volleys and three pauses every 12 frames.
                                    if (burstCount < 5) {
                                        burstCount++;
                                        if (burstCount < 4) {
                                            // Six shots at speed 50, in pairs at angles 280, 270
                                            // and 260. The outer pairs use skins 38 and 37 and the
                                            // middle pair uses skin 0.
                                            spawnBullet(38,
                                                    x + 8 + 10,
                                                    8 + y, 280, 50);
                                            spawnBullet(38,
                                                    8 + x,
                                                    5 + y, 280, 50);
                                            spawnBullet(0,
                                                    x - 6,
                                                    y + 15, 270, 50);
                                            spawnBullet(0,
                                                    x + 6,
                                                    y + 15, 270, 50);
                                            spawnBullet(37,
                                                    x - 8,
                                                    5 + y, 260, 50);
                                            spawnBullet(37,
                                                    x - 8 - 10,
                                                    8 + y, 260, 50);
                                            // Every volley plays the type's shot sound at volume
                                            // 0.4, without the time throttle the other types use.
                                            MusicPlayer.playSfx(
                                                    (Sound) Globals.sounds.get(
                                                            shotSounds[weaponType]),
                                                    0.4f);
                                            canFire = true;
                                        }
                                    } else {
                                        burstCount = 0;
                                    }
                                }
                            }
                            break;
                            case 1: {
                                canFire = false;
                                if (fireCooldown < 1) {
                                    fireCooldown++;
                                } else {
                                    fireCooldown = 0;
                                    if (burstCount < 5) {
                                        burstCount++;
                                        if (burstCount < 4) {
                                            // Level 1 fires ten shots per volley, in pairs at
                                            // angles 286, 278, 270, 262 and 254, fanning wider
                                            // than level 0.
                                            spawnBullet(39,
                                                    x + 16 + 10,
                                                    5 + y, 286, 50);
                                            spawnBullet(39,
                                                    16 + x,
                                                    5 + y, 286, 50);
                                            spawnBullet(38,
                                                    x + 8 + 10,
                                                    y + 10, 278, 50);
                                            spawnBullet(38,
                                                    8 + x,
                                                    y + 10, 278, 50);
                                            spawnBullet(0,
                                                    x - 6,
                                                    y + 20, 270, 50);
                                            spawnBullet(0,
                                                    x + 6,
                                                    y + 20, 270, 50);
                                            spawnBullet(37,
                                                    x - 8,
                                                    y + 10, 262, 50);
                                            spawnBullet(37,
                                                    x - 8 - 10,
                                                    y + 10, 262, 50);
                                            spawnBullet(36,
                                                    x - 16,
                                                    5 + y, 254, 50);
                                            spawnBullet(36,
                                                    x - 16 - 10,
                                                    5 + y, 254, 50);
                                            MusicPlayer.playSfx(
                                                    (Sound) Globals.sounds.get(
                                                            shotSounds[weaponType]),
                                                    0.4f);
                                            canFire = true;
                                        }
                                    } else {
                                        burstCount = 0;
                                    }
                                }
                            }
                            break;
                            case 2: {
                                canFire = false;
                                if (fireCooldown < 1) {
                                    fireCooldown++;
                                } else {
                                    fireCooldown = 0;
                                    if (burstCount < 5) {
                                        burstCount++;
                                        if (burstCount < 4) {
                                            // Level 2 fires fifteen shots per volley, in threes at
                                            // the same five angles as level 1, spaced 10 units
                                            // apart.
                                            spawnBullet(39,
                                                    x + 12 + 20,
                                                    5 + y, 286, 50);
                                            spawnBullet(39,
                                                    x + 12 + 10,
                                                    5 + y, 286, 50);
                                            spawnBullet(39,
                                                    12 + x,
                                                    5 + y, 286, 50);
                                            spawnBullet(38,
                                                    x + 6 + 20,
                                                    y + 10, 278, 50);
                                            spawnBullet(38,
                                                    x + 6 + 10,
                                                    y + 10, 278, 50);
                                            spawnBullet(38,
                                                    6 + x,
                                                    y + 10, 278, 50);
                                            spawnBullet(0,
                                                    x - 10,
                                                    y + 20, 270, 50);
                                            spawnBullet(0,
                                                    x,
                                                    y + 20, 270, 50);
                                            spawnBullet(0,
                                                    x + 10,
                                                    y + 20, 270, 50);
                                            spawnBullet(37,
                                                    x - 6,
                                                    y + 10, 262, 50);
                                            spawnBullet(37,
                                                    x - 6 - 10,
                                                    y + 10, 262, 50);
                                            spawnBullet(37,
                                                    x - 6 - 20,
                                                    y + 10, 262, 50);
                                            spawnBullet(36,
                                                    x - 12,
                                                    5 + y, 254, 50);
                                            spawnBullet(36,
                                                    x - 12 - 10,
                                                    5 + y, 254, 50);
                                            spawnBullet(36,
                                                    x - 12 - 20,
                                                    5 + y, 254, 50);
                                            MusicPlayer.playSfx(
                                                    (Sound) Globals.sounds.get(
                                                            shotSounds[weaponType]),
                                                    0.4f);
                                            canFire = true;
                                        }
                                    } else {
                                        burstCount = 0;
                                    }
                                }
                            }
                            break;
                            default:
                                break;
                        }
                        break;
                    // --------------------------------------------------
                    // Weapon type 1: spread oscillation + side shots
                    // --------------------------------------------------
                    case 1:
                        // Type 1 fires on every second frame without bursts, and its sound plays
                        // at most once per 850 ms.
                        switch (weaponLevel) {
                            case 0: {
                                canFire = false;
                                if (fireCooldown < 1) {
                                    fireCooldown++;
                                } else {
                                    fireCooldown = 0;
                                    // Two shots are mirrored at plus and minus spreadA around x,
                                    // and the -1 direction gives the two side shots motion type
                                    // -1.
                                    spawnBullet(26,
                                            x + spreadA,
                                            y - 2, 270, 30);
                                    spawnBullet(26,
                                            x - spreadA,
                                            y - 2, 270, 30);
                                    spawnBullet(24,
                                            x - 20,
                                            y - 20, -1, 40);
                                    spawnBullet(24,
                                            x + 20,
                                            y - 20, -1, 40);
                                    // spreadA goes 0, -2, down to -12, then wraps to 12 and sweeps
                                    // down again. A full sweep takes 13 acting frames.
                                    if (spreadA > -maxSpreadA) {
                                        spreadA -= 2;
                                    } else {
                                        spreadA = maxSpreadA;
                                    }
                                    if (System.currentTimeMillis()
                                            - lastShotSoundTime > 850) {
                                        MusicPlayer.playSfx(
                                                (Sound) Globals.sounds.get(
                                                        shotSounds[weaponType]));
                                        lastShotSoundTime =
                                                System.currentTimeMillis();
                                    }
                                    canFire = true;
                                }
                            }
                            break;
                            case 1: {
                                canFire = false;
                                if (fireCooldown < 1) {
                                    // At this level the shots spawn on the increment frame, and
                                    // the sound check runs on the reset frame. It is still one
                                    // volley every second frame.
                                    fireCooldown++;
                                    spawnBullet(26,
                                            x + spreadB,
                                            y - 2, 270, 26);
                                    spawnBullet(26,
                                            x - spreadB,
                                            y - 2, 270, 26);
                                    spawnBullet(24,
                                            x - 20,
                                            y - 20, -1, 40);
                                    spawnBullet(24,
                                            x + 20,
                                            y - 20, -1, 40);
                                    spawnBullet(25,
                                            x - 30,
                                            y - 30, -1, 40);
                                    spawnBullet(25,
                                            x + 30,
                                            y - 30, -1, 40);
                                    // Level 1 moves spreadB by 2 per volley. Level 2 also uses
                                    // spreadB, so a change of level carries the current offset
                                    // over.
                                    if (spreadB > -maxSpreadB) {
                                        spreadB -= 2;
                                    } else {
                                        spreadB = maxSpreadB;
                                    }
                                    canFire = true;
                                } else {
                                    fireCooldown = 0;
                                    if (System.currentTimeMillis()
                                            - lastShotSoundTime > 850) {
                                        MusicPlayer.playSfx(
                                                (Sound) Globals.sounds.get(
                                                        shotSounds[weaponType]));
                                        lastShotSoundTime =
                                                System.currentTimeMillis();
                                    }
                                }
                            }
                            break;
                            case 2: {
                                canFire = false;
                                if (fireCooldown < 1) {
                                    fireCooldown++;
                                    spawnBullet(26,
                                            x + spreadB,
                                            y - 2, 270, 26);
                                    spawnBullet(26,
                                            x - spreadB,
                                            y - 2, 270, 26);
                                    // The second mirrored pair sits at twice spreadC, so it spans
                                    // -24 to 24.
                                    spawnBullet(24,
                                            x - spreadC * 2,
                                            y - 2, 270, 26);
                                    spawnBullet(24,
                                            x + spreadC * 2,
                                            y - 2, 270, 26);
                                    spawnBullet(24,
                                            x - 20,
                                            y - 20, -1, 40);
                                    spawnBullet(24,
                                            x + 20,
                                            y - 20, -1, 40);
                                    spawnBullet(25,
                                            x - 30,
                                            y - 30, -1, 40);
                                    spawnBullet(25,
                                            x + 30,
                                            y - 30, -1, 40);
                                    // spreadB moves by 1 and spreadC by 2, so their sweeps last 25
                                    // and 13 volleys and the two pairs drift out of step.
                                    if (spreadB > -maxSpreadB) {
                                        spreadB--;
                                    } else {
                                        spreadB = maxSpreadB;
                                    }
                                    if (spreadC > -maxSpreadC) {
                                        spreadC -= 2;
                                    } else {
                                        spreadC = maxSpreadC;
                                    }
                                    canFire = true;
                                } else {
                                    fireCooldown = 0;
                                    if (System.currentTimeMillis()
                                            - lastShotSoundTime > 850) {
                                        MusicPlayer.playSfx(
                                                (Sound) Globals.sounds.get(
                                                        shotSounds[weaponType]));
                                        lastShotSoundTime =
                                                System.currentTimeMillis();
                                    }
                                }
                            }
                            break;
                            default:
                                break;
                        }
                        break;
                    // --------------------------------------------------
                    // Weapon type 2: single shots cycling through three skins
                    // --------------------------------------------------
                    case 2:
                        switch (weaponLevel) {
                            case 0: {
                                // Type 2 has no cooldown. It fires one shot every ready frame, and
                                // canFire stays true, so the flame is always drawn.
                                canFire = true;
                                // Level 0 cycles skins 27, 28 and 29. Levels 1 and 2 use 30 to 32
                                // and 33 to 35. The -3 direction selects motion type -3.
                                spawnBullet(missileFrame + 27,
                                        x - 2, 15 + y, -3, 40);
                                if (missileFrame < 2) {
                                    missileFrame++;
                                } else {
                                    missileFrame = 0;
                                }
                                // The sound is throttled to 850 ms at volume 0.1, because a shot
                                // spawns every frame.
                                if (System.currentTimeMillis()
                                        - lastShotSoundTime > 850) {
                                    MusicPlayer.playSfx(
                                            (Sound) Globals.sounds.get(
                                                    shotSounds[weaponType]),
                                            0.1f);
                                    lastShotSoundTime =
                                            System.currentTimeMillis();
                                }
                            }
                            break;
                            case 1: {
                                canFire = true;
                                spawnBullet(missileFrame + 30,
                                        x - 2, 15 + y, -3, 40);
                                if (missileFrame < 2) {
                                    missileFrame++;
                                } else {
                                    missileFrame = 0;
                                }
                                if (System.currentTimeMillis()
                                        - lastShotSoundTime > 850) {
                                    MusicPlayer.playSfx(
                                            (Sound) Globals.sounds.get(
                                                    shotSounds[weaponType]),
                                            0.1f);
                                    lastShotSoundTime =
                                            System.currentTimeMillis();
                                }
                            }
                            break;
                            case 2: {
                                canFire = true;
                                spawnBullet(missileFrame + 33,
                                        x - 1, 15 + y, -3, 40);
                                if (missileFrame < 2) {
                                    missileFrame++;
                                } else {
                                    missileFrame = 0;
                                }
                                if (System.currentTimeMillis()
                                        - lastShotSoundTime > 850) {
                                    MusicPlayer.playSfx(
                                            (Sound) Globals.sounds.get(
                                                    shotSounds[weaponType]),
                                            0.1f);
                                    lastShotSoundTime =
                                            System.currentTimeMillis();
                                }
                            }
                            break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }

                // Side guns fire independently every 150 frames
                if (sideGuns
                        && frameCount % 150 == 0) {
                    // This is checked only while ready. If frameCount hits a multiple of 150
                    // before the entry ends, that pair is skipped. The -2 direction gives motion
                    // type -2 heading 180 at speed 5.
                    spawnBullet(40,
                            x - 26, y - 2, -2, 5);
                    spawnBullet(40,
                            x + 26, y - 2, -2, 5);
                }
            }
        }
    }

    /** Returns true if the player has at least one bomb charge. */
    public boolean hasBombs() {
        // The session and stock counts are summed, so either source alone makes this true.
        // consumeBomb spends the session charges first.
        return bombCharges + ItemStore.bombCount > 0;
    }

    /** Returns true if the player has at least one missile charge. */
    public boolean hasMissiles() {
        // The missile fallback stock is ItemStore.bombScore, the same field consumeMissile takes
        // from.
        return missileCharges + ItemStore.bombScore > 0;
    }

    /** Returns true if the player has at least one laser charge. */
    public boolean hasLasers() {
        // The laser fallback stock is ItemStore.bombTime, the same field consumeLaser takes from.
        return laserCharges + ItemStore.bombTime > 0;
    }
}
