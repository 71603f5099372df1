/*
 * Shows a triangle image chosen from MyWorld.row at the current order, once each time Snake clears
 * the shared static flash flag after a meal.
 */
import greenfoot.Actor;

public class Tri extends Actor
{
    public static boolean flash;
    private int rowValue;
    public void act()
    {
        if (flash == false){
            rowValue = MyWorld.row[MyWorld.order-1];
            // Row values fall into groups of three, 0 to 2, 3 to 5 and 6 to 8; any other value
            // shows Tri.png.
            switch (rowValue) {
                case 0: //30
                case 1:
                case 2:
                    setImage ("Tri30.png");
                    break;
                case 3: //45
                case 4:
                case 5:
                    setImage ("Tri45.png");
                    break;
                case 6: //60
                case 7:
                case 8:
                    setImage ("Tri60.png");
                    break;
                default: 
                    setImage ("Tri.png");
            }
            flash = true;
        }
    }//end act()
}
