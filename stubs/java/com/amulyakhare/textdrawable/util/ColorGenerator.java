// Stand-in for the TextDrawable library's ColorGenerator: a fixed list of material colours, one picked at random.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffef5350, 0xffec407a, 0xffab47bc, 0xff5c6bc0, 0xff42a5f5,
            0xff26a69a, 0xff66bb6a, 0xffffa726, 0xff8d6e63, 0xff78909c});

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
