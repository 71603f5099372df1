/**
 * The cell of one body segment, as Snake records it and SnakeBody reads it.
 */
public class Location
{
    private int x, y;

    public Location(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
