/*
 * Shows the harmful food item, built like Food but reading MyWorld.nonPrime; Snake ends the game
 * when its head touches one. The static flash flag is shared by all Food2 objects and cleared by
 * Snake after each meal, so one image pick happens per meal.
 */
import greenfoot.Actor;

public class Food2 extends Actor
{
    public static boolean flash; //外部呼叫變化
    private int nonPrimeValue; //nonPrime[][] 單一位置值
    private String nonPrimeSpriteName; //圖片名稱
    
    public void act()
    {
        if (flash == false){ //執行一次
            nonPrimeValue = MyWorld.nonPrime[MyWorld.row[MyWorld.order-1]][MyWorld.level-1];
            switch (nonPrimeValue) {
             case 1 :
                setImage ("a21.png");
                break;
             case 2 :
                setImage ("ar21.png");
                break;
             case 3 :
                setImage ("ar31.png");
                break;
             case 4 :
                setImage ("a2r3.png");
                break;
             case 5 :
                setImage ("ar3.png");
                break;
             case 6 :
                setImage ("a1.png");
                break;
             // Values outside 1 to 6 show food1.png.
             default : 
                setImage ("food1.png");
            }
            flash = true;
        }
    }//end act()
}
