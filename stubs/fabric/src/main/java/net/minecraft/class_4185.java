// Stand-in for Minecraft 1.21's ButtonWidget (class_4185): runs its action when pressed while active.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 action;

    private class_4185(int x, int y, class_2561 message, class_4241 action) {
        super(x, y, message);
        this.action = action;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 action) { return new class_7840(message, action); }

    public void onPress() {
        if (field_22763) action.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        private int x, y;

        class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }

        /**
         * Width and height are dropped here, while Minecraft's builder keeps them as the button's
         * size.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, message, action); }
    }
}
