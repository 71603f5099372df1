package greenfoot;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * The runner of the plain stand-in for the Greenfoot engine, doing the host's part: it creates
 * the world class named on the command line (MyWorld when none is), then runs one act cycle for
 * each line of standard input, with the keys named on that line held, and prints the world as
 * text after each cycle. When the run stops or the input ends, it writes world.png.
 */
public class Runner
{
    public static void main(String[] args) throws Exception
    {
        String name = args.length > 0 ? args[0] : "MyWorld";
        World world = (World) Class.forName(name).getDeclaredConstructor().newInstance();
        run(world, new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    public static void run(World world, BufferedReader moves, PrintStream out) throws IOException
    {
        Greenfoot.out = out;
        Greenfoot.stopped = false;
        print(world, out);
        String line;
        for (int cycle = 1; !Greenfoot.stopped && (line = moves.readLine()) != null; cycle++) {
            out.println("cycle " + cycle + ": " + line.trim());
            Greenfoot.keys = Set.copyOf(Arrays.asList(line.trim().split("\\s+")));
            // Those in the world when the cycle starts act once, in the order added.
            for (Actor actor : new ArrayList<>(world.actors)) {
                if (actor.world == world) {
                    actor.act();
                }
            }
            print(world, out);
            if (Greenfoot.stopped) {
                out.println("stopped");
            }
        }
        File file = new File("world.png");
        ImageIO.write(picture(world), "png", file);
        out.println("world.png written to " + file.getAbsolutePath());
    }

    /** A line a row, its number first, each cell the image name of the actor drawn on top. */
    private static void print(World world, PrintStream out)
    {
        String[][] cells = new String[world.height][world.width];
        for (Actor actor : world.actors) {
            cells[actor.y][actor.x] = actor.getImage().name;
        }
        for (int y = 0; y < world.height; y++) {
            StringBuilder line = new StringBuilder(String.format("%2d ", y));
            for (String cell : cells[y]) {
                line.append(String.format("%-6s", cell == null ? "." : cell));
            }
            out.println(line);
        }
    }

    /** The background, then each actor's image centred on its cell, turned by its rotation. */
    private static BufferedImage picture(World world)
    {
        int size = world.cellSize;
        BufferedImage picture = new BufferedImage(world.width * size, world.height * size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.drawImage(world.getBackground().image, 0, 0, null);
        for (Actor actor : world.actors) {
            BufferedImage image = actor.getImage().image;
            int x = actor.x * size + size / 2, y = actor.y * size + size / 2;
            Graphics2D turned = (Graphics2D) g.create();
            turned.rotate(Math.toRadians(actor.rotation), x, y);
            turned.drawImage(image, x - image.getWidth() / 2, y - image.getHeight() / 2, null);
            turned.dispose();
        }
        g.dispose();
        return picture;
    }
}
