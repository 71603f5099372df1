/*
 * Draws one snake body segment at the cell stored at its index in a location list it shares with
 * Snake, whose act drops the oldest entry and appends the head's cell each step. On every act the
 * segment recolors itself by the current order, and indices 0 and 1 also show a label image chosen
 * from MyWorld.row and the snake's direction. Index 0 frees its cell in MyWorld.bodyPos, which
 * Snake marks as the head moves and reads when placing food.
 */
import greenfoot.Actor;

import java.util.ArrayList;

/**
 * A body segment of the snake that follows one of the recorded locations.
 */
public class SnakeBody extends Actor
{
    private ArrayList<Location> locations = new ArrayList<Location>();
    private int x, y, number;
    private int currentDirection;
    private int order2;
    private String txt = null;
    public boolean dead;
    
    // Constructor
    public SnakeBody(ArrayList<Location> locations, int number) {
        this.locations = locations;
        this.number = number;
    }

     public void act() 
    {
        // The index must stay below the list size; the segment reads the list as Snake last left
        // it, so whether Snake acts first decides if it trails by one step.
        x = locations.get(number).getX();
        y = locations.get(number).getY();
        currentDirection = Snake.getDirection();
        order2 = MyWorld.order;
        // After the win, order equals the row length plus one; wrapping it back to 1 keeps
        // row[order2-1] in bounds.
        if(order2>MyWorld.row.length)
            order2 -=MyWorld.row.length;
        
        switch (order2)
        {
            case 1 :
            case 4 :
            case 7 :
                setImage ("skin0.png");
                break;
            case 2 :
            case 5 :
            case 8 :
                setImage ("skin1.png");
                break;
            default:
                setImage ("skin2.png");
                break;
        }
		
        // the first two segments show the trig function and the angle, swapped by direction
        if (currentDirection == 0 || currentDirection == 3)
        {
            if (number == 0)
            {
                // Row values 0, 3 and 6 show sin, 1, 4 and 7 show cos, and any other value shows
                // tan.
                switch (MyWorld.row[order2-1])
                {
                    case 0 :
                    case 3 :
                    case 6 :
                        setImage ("sin.png");
                        break;
                    case 1 :
                    case 4 :
                    case 7 :
                        setImage ("cos.png");
                        break;
                    default:
                        setImage ("tan.png");
                }
                // The oldest stored cell is set free so food may be placed there again.
                MyWorld.bodyPos[y][x]=0;
            }
            if (number == 1)
            {
                // Here the row value is grouped by thirds instead: 0 to 2, 3 to 5, then the rest.
                switch (MyWorld.row[order2-1])
                {
                    case 0 :
                    case 1 :
                    case 2 :
                        setImage ("30.png");
                        break;
                    case 3 :
                    case 4 :
                    case 5 :
                        setImage ("45.png");
                        break;
                    default:
                        setImage ("60.png");
                }
            }
        }
        else
        {
            // Moving up or left swaps the two labels between index 0 and index 1.
            if (number == 0)
            {
                switch (MyWorld.row[order2-1])
                {
                    case 0 :
                    case 1 :
                    case 2 :
                        setImage ("30.png");
                        break;
                    case 3 :
                    case 4 :
                    case 5 :
                        setImage ("45.png");
                        break;
                    default:
                        setImage ("60.png");
                }
                MyWorld.bodyPos[y][x]=0;
            }
            if (number == 1)
            {
                switch (MyWorld.row[order2-1])
                {
                    case 0 :
                    case 3 :
                    case 6 :
                        setImage ("sin.png");
                        break;
                    case 1 :
                    case 4 :
                    case 7 :
                        setImage ("cos.png");
                        break;
                    default:
                        setImage ("tan.png");
                }
            }
        }
        setLocation(x, y);
    }
}
