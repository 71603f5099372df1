import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.World;

import java.util.ArrayList;

/**
 * The play field, 25 x 17 cells walled on its border, and a side panel for Tri, Num and the
 * note that Snake writes at the end.
 */
public class MyWorld extends World
{
    /**
     * Codes of the values that Food and Food2 show: 1 = 1/2, 2 = 1/sqrt2, 3 = 1/sqrt3,
     * 4 = sqrt3/2, 5 = sqrt3, 6 = 1. Row r is the pair of function r%3 (sin, cos, tan) and
     * angle r/3 (30, 45, 60), a column for each level; prime holds the true value.
     */
    public static int[][] prime = {
        {1, 1, 1, 1}, {4, 4, 4, 4}, {3, 3, 3, 3},
        {2, 2, 2, 2}, {2, 2, 2, 2}, {6, 6, 6, 6},
        {4, 4, 4, 4}, {1, 1, 1, 1}, {5, 5, 5, 5}
    };
    public static int[][] nonPrime = { // a wrong value of the same pair
        {4, 3, 2, 6}, {1, 5, 2, 3}, {5, 1, 6, 2},
        {6, 1, 4, 3}, {1, 6, 3, 4}, {5, 2, 3, 1},
        {1, 2, 5, 3}, {4, 6, 2, 5}, {3, 6, 4, 2}
    };
    public static int[] row = {0, 4, 8, 3, 7, 2, 6, 1, 5, 2, 6, 1, 5, 0, 4, 8, 3, 7}; // the pairs in the order played
    public static int order, level; // both 1-based: the entry of row, and the column of prime
    public static int[][] bodyPos; // [y][x], 1 where the snake or the Food is
    private ArrayList<Location> locations = new ArrayList<Location>();

    public MyWorld()
    {
        super(32, 17, 25);
        // Static, so a new game sets them all again.
        order = 1;
        level = 1;
        Snake.putDirection(0);
        Num.flash = false;
        Food.flash = false;
        Food2.flash = false;
        Tri.flash = false;
        bodyPos = new int[17][25];
        for (int x = 0; x < 25; x++) {
            addObject(new Wall(), x, 0);
            addObject(new Wall(), x, 16);
        }
        for (int y = 1; y < 16; y++) {
            addObject(new Wall(), 0, y);
            addObject(new Wall(), 24, y);
        }
        // Actors act in the order added: Tri before Snake, which ends the run after the last
        // row, and SnakeBody after Snake, so that the body follows the head in the same act.
        addObject(new Tri(), 28, 3);
        addObject(new Num(), 28, 12);
        for (int x = 2; x < 5; x++) {
            locations.add(new Location(x, 8));
            bodyPos[8][x] = 1;
        }
        bodyPos[8][5] = 1;
        addObject(new Snake(locations), 5, 8);
        for (int i = 0; i < locations.size(); i++) {
            addObject(new SnakeBody(locations, i), locations.get(i).getX(), 8);
        }
        Food food = new Food();
        addOnFreeCell(food);
        bodyPos[food.getY()][food.getX()] = 1;
        addOnFreeCell(new Food2());
    }

    /**
     * One more segment, on the last one's cell: that cell is recorded twice at the head end of
     * the list, so no segment moves and the body stays unbroken.
     */
    public void increaseSnakeLength()
    {
        Location last = locations.get(locations.size()-1);
        locations.add(last);
        addObject(new SnakeBody(locations, locations.size()-1), last.getX(), last.getY());
    }

    // A random interior cell that bodyPos leaves free, as Snake places food.
    private void addOnFreeCell(Actor actor)
    {
        int x, y;
        do {
            x = Greenfoot.getRandomNumber(23)+1;
            y = Greenfoot.getRandomNumber(15)+1;
        } while (bodyPos[y][x] == 1);
        addObject(actor, x, y);
    }
}
