/*
 * Plays MyWorld through Runner.run, one act cycle per scripted line of held keys, then checks the
 * text grid, the sound lines and the world.png left by the last run. Each test starts from a new
 * world whose Food and Food2 are moved to (22, 1) and (22, 15). The tests change the static order,
 * level, flash flags and direction, so the constructor must reset them, as the first test checks.
 */
import static org.junit.Assert.*;

import greenfoot.Actor;
import greenfoot.Runner;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * Plays the game through MyWorld and the runner, as README starts it. The snake starts with its
 * head at (5, 8) moving right, the body on (2..4, 8); Food and Food2 are parked out of its way.
 */
public class GameTest
{
    /**
     * Image names of the six value codes: code c is at index c - 1.
     */
    private static final String[] VALUES = {"a21", "ar21", "ar31", "a2r3", "ar3", "a1"};
    /**
     * JUnit makes a new instance for each test, so each test gets its own game; newGame also
     * assigns world itself.
     */
    private MyWorld world = newGame();
    /**
     * Output of the latest play only, which cell reads.
     */
    private String out;

    private MyWorld newGame()
    {
        world = new MyWorld();
        // Moves the randomly placed Food and Food2 to fixed cells.
        park();
        return world;
    }

    private void park()
    {
        the(Food.class).setLocation(22, 1);
        the(Food2.class).setLocation(22, 15);
    }

    private Actor the(Class<? extends Actor> cls)
    {
        // The first actor of that class in the order added; it throws if there is none.
        return world.getObjects(cls).get(0);
    }

    /** One act cycle for each move, a move being the keys held in it. */
    private void play(String... moves) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The trailing newline ends the last move. An empty move holds no arrow key, so the snake
        // keeps its direction. Lines after a stop are never read.
        String input = String.join("\n", moves) + "\n";
        Runner.run(world, new BufferedReader(new StringReader(input)), new PrintStream(bytes));
        out = bytes.toString();
    }

    /** The image name that the last printed world shows on a cell. */
    private String cell(int x, int y)
    {
        // Row labels print as "%2d ", so "\n 8 " is four characters and +4 lands on cell 0 of row
        // 8 in the last grid printed.
        String line = out.substring(out.lastIndexOf(String.format("\n%2d ", y)) + 4);
        // Each cell is padded to six columns, so cell 22 spans characters 132 to 137.
        return line.substring(x * 6, x * 6 + 6).trim();
    }

    private static BufferedImage picture() throws IOException
    {
        // Written by Runner at the end of the latest run, in the working directory.
        return ImageIO.read(new File("world.png"));
    }

    private void assertStoppedWithNote(String sound) throws IOException
    {
        assertTrue(out.contains("sound: " + sound));
        // The stop came in the final cycle run, just before the picture was written.
        assertTrue(out.contains("stopped\nworld.png"));
        // "You" and the result are drawn at (660, 170) and (660, 210) of the background.
        int[] note = picture().getRGB(660, 140, 100, 75, null, 0, 100);
        // The picture is filled opaque white first, so any other pixel means the note was drawn.
        assertTrue(Arrays.stream(note).anyMatch(rgb -> rgb != 0xffffffff));
    }

    /** One Food and one Food2, on two interior cells that the snake leaves free. */
    private void assertFoodOnFreeCells()
    {
        Actor food = the(Food.class), food2 = the(Food2.class);
        // Each the(...) call needs at least one of its kind, so a sum of 2 means exactly one of
        // each.
        assertEquals(2, world.getObjects(Food.class).size() + world.getObjects(Food2.class).size());
        assertFalse(food.getX() == food2.getX() && food.getY() == food2.getY());
        for (Actor on : Arrays.asList(food, food2)) {
            // The same range that addOnFreeCell draws from: 1 to 23 across and 1 to 15 down.
            assertTrue(on.getX() >= 1 && on.getX() <= 23 && on.getY() >= 1 && on.getY() <= 15);
            for (Actor part : world.getObjects(Actor.class)) {
                boolean snake = part instanceof Snake || part instanceof SnakeBody;
                assertFalse(snake && part.getX() == on.getX() && part.getY() == on.getY());
            }
        }
    }

    @Test
    public void startBuildsTheWalledFieldWithSnakeFoodAndPanel() throws IOException
    {
        // Non-default values before construction prove that the constructor resets them.
        MyWorld.order = 3;
        MyWorld.level = 2;
        Snake.putDirection(2);
        Food.flash = true;
        world = new MyWorld();
        // 25 cells on the top and bottom rows plus 15 on each side column: 50 + 30 = 80.
        assertEquals(80, world.getObjects(Wall.class).size());
        assertEquals(3, world.getObjects(SnakeBody.class).size());
        assertFoodOnFreeCells();
        park();
        play("");
        assertEquals("wall", cell(0, 0));
        assertEquals("wall", cell(24, 16));
        // One cycle moved the head right from x 5 to x 6.
        assertEquals("head0", cell(6, 8));
        // Row 0 pairs sin with 30; the segment farthest from the head shows the function.
        assertEquals("sin", cell(3, 8));
        assertEquals("Tri30", cell(28, 3));
        assertEquals("num", cell(28, 12));
        // prime[0][0] = 1, which is VALUES[0].
        assertEquals("a21", cell(22, 1));
        assertEquals(1, MyWorld.order);
        assertEquals(1, MyWorld.level);
    }

    @Test
    public void arrowKeysTurnTheHeadAndTheBodyFollows() throws IOException
    {
        // up, left, then right is refused (straight back), then down
        play("up", "left", "right", "down");
        assertEquals("head0", cell(3, 8));
        assertEquals("sin", cell(5, 7));
        assertEquals("30", cell(4, 7));
        assertEquals("skin0", cell(3, 7));
        assertFalse(out.contains("stopped"));
    }

    @Test
    public void twoHeldKeysCannotTurnTheSnakeStraightBack() throws IOException
    {
        play("up left");
        assertEquals("head0", cell(5, 7));
        assertFalse(out.contains("stopped"));
    }

    @Test
    public void eatingGrowsTheSnakeAndMovesOnALevelThenARow() throws IOException
    {
        play("");
        // Pixels around Num's cell (28, 12), whose centre is (712, 312) with 25-pixel cells; they
        // must differ after eating.
        int[] count = picture().getRGB(680, 287, 40, 50, null, 0, 40);
        // The head is now at (6, 8), so it eats on the next cycle.
        the(Food.class).setLocation(7, 8);
        play("");
        assertTrue(out.contains("sound: eat.wav"));
        assertEquals(5, world.getObjects(SnakeBody.class).size());
        assertEquals(2, MyWorld.level);
        assertFoodOnFreeCells();
        park();
        play("");
        // Level 2 reads column 1: nonPrime[0][1] = 3, so VALUES[2].
        assertEquals("ar31", cell(22, 15));
        assertFalse(Arrays.equals(count, picture().getRGB(680, 287, 40, 50, null, 0, 40)));

        // the last level of a row: the next row, from level 1, with its head
        MyWorld.level = MyWorld.prime[0].length;
        the(Food.class).setLocation(9, 8);
        play("");
        assertEquals(2, MyWorld.order);
        assertEquals(1, MyWorld.level);
        park();
        play("");
        // Two more cycles put the head at x 10.
        assertEquals("head1", cell(10, 8));
        // row[1] = 4 gives cos 45: prime[4][0] = 2 is VALUES[1], and nonPrime[4][0] = 1 is
        // VALUES[0].
        assertEquals("ar21", cell(22, 1));
        assertEquals("a21", cell(22, 15));
        assertEquals("Tri45", cell(28, 3));
    }

    @Test
    public void eatingTheLastLevelOfTheLastRowWins() throws IOException
    {
        MyWorld.order = MyWorld.row.length;
        MyWorld.level = MyWorld.prime[0].length;
        // The head eats on its first move from (5, 8).
        the(Food.class).setLocation(6, 8);
        play("", "");
        assertStoppedWithNote("cheers.wav");
    }

    @Test
    public void runningIntoFood2IsFatal() throws IOException
    {
        the(Food2.class).setLocation(6, 8);
        play("", "");
        assertEquals("dead0", cell(6, 8));
        assertStoppedWithNote("fail.wav");
    }

    @Test
    public void runningIntoTheWallOrTheBodyIsFatal() throws IOException
    {
        MyWorld.order = 2;
        // Eight moves up take the head from row 8 to the wall on row 0; order 2 gives the dead1
        // image.
        play("up", "", "", "", "", "", "", "", "");
        assertEquals("dead1", cell(5, 0));
        assertStoppedWithNote("fail.wav");

        newGame();
        world.increaseSnakeLength();
        world.increaseSnakeLength();
        // The head goes up to (5, 7), left to (4, 7), then down to (4, 8), a cell the five-segment
        // body still covers.
        play("up", "left", "down", "");
        assertEquals("dead0", cell(4, 8));
        assertStoppedWithNote("fail.wav");
    }

    @Test
    public void labelsShowTheFunctionAngleTriangleAndValuesOfEachRow() throws IOException
    {
        String function = null, angle = null;
        // Each pass plays one cycle right, so after pass k the head is at x 5 + k and order k
        // picks row[k - 1].
        for (int order = 1; order <= 9; order++) {
            MyWorld.order = order;
            // Cleared before each cycle, as MyWorld's constructor does.
            Food.flash = Food2.flash = Tri.flash = false;
            play("");
            // For order 3, r = row[2] = 8 gives tan (8 % 3 = 2) and 60 (8 / 3 = 2).
            int r = MyWorld.row[order - 1], head = 5 + order;
            function = new String[] {"sin", "cos", "tan"}[r % 3];
            angle = new String[] {"30", "45", "60"}[r / 3];
            assertEquals(function, cell(head - 3, 8));
            assertEquals(angle, cell(head - 2, 8));
            assertEquals("skin" + (order - 1) % 3, cell(head - 1, 8));
            assertEquals("Tri" + angle, cell(28, 3));
            // Level stays 1, so column 0 is shown.
            assertEquals(VALUES[MyWorld.prime[r][0] - 1], cell(22, 1));
            assertEquals(VALUES[MyWorld.nonPrime[r][0] - 1], cell(22, 15));
        }
        // moving up or left, the labels trade places
        play("up");
        assertEquals(angle, cell(12, 8));
        assertEquals(function, cell(13, 8));
    }

    @Test
    public void primeHoldsTheTrueValueAndNonPrimeNeverDoes()
    {
        // Indexed by value code; index 0 is not a code.
        double[] value = {0, 0.5, 1 / Math.sqrt(2), 1 / Math.sqrt(3), Math.sqrt(3) / 2, Math.sqrt(3), 1};
        // Each of the nine pairs appears twice in row, so each is checked twice.
        for (int r : MyWorld.row) {
            double angle = Math.toRadians(new int[] {30, 45, 60}[r / 3]);
            double truth = r % 3 == 0 ? Math.sin(angle) : r % 3 == 1 ? Math.cos(angle) : Math.tan(angle);
            assertEquals(MyWorld.prime[0].length, MyWorld.prime[r].length);
            assertEquals(MyWorld.prime[0].length, MyWorld.nonPrime[r].length);
            for (int c = 0; c < MyWorld.prime[r].length; c++) {
                assertEquals(truth, value[MyWorld.prime[r][c]], 1e-9);
                assertNotEquals(truth, value[MyWorld.nonPrime[r][c]], 1e-9);
            }
        }
    }
}
