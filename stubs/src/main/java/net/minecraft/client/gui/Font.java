// Stand-in for Minecraft's Font: the text renderer a screen hands to its drawing (no glyphs are drawn).
package net.minecraft.client.gui;

public class Font {
}
