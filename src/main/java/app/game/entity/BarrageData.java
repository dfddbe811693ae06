package app.game.entity;

/**
 * One enemy fire pattern from barrage.bin: grid[i] = {angle offset, speed} of bullet i (see
 * Unit.barrage).
 */
public class BarrageData {
   public int[][] grid;
}
