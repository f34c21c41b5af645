package unnamed;

public class Skin {
   private static Skin instance = new Skin();

   public static Skin getInstance() {
      return instance;
   }

   public static int color(int index) {
      return SkinManager.colors[index];
   }
}
