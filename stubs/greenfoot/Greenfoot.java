package greenfoot;

import java.io.PrintStream;
import java.util.Random;
import java.util.Set;

/**
 * A plain stand-in for the Greenfoot engine's Greenfoot class: the keys held in this act cycle,
 * sounds (named in the runner's output), random numbers and stopping the run.
 */
public class Greenfoot
{
    static Set<String> keys = Set.of();
    static boolean stopped;
    static PrintStream out = System.out;
    private static final Random random = new Random();

    public static boolean isKeyDown(String key)
    {
        return keys.contains(key);
    }

    public static void playSound(String file)
    {
        if (Greenfoot.class.getResource("/sounds/" + file) == null) {
            throw new IllegalArgumentException("Could not find sound file: " + file);
        }
        out.println("sound: " + file);
    }

    /** 0 to limit - 1. */
    public static int getRandomNumber(int limit)
    {
        return random.nextInt(limit);
    }

    /** Ends the run after the current act cycle. */
    public static void stop()
    {
        stopped = true;
    }
}
