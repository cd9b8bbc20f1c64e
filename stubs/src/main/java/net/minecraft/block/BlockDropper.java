// Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockDropper (the dropper; here only a class to test blocks against).
package net.minecraft.block;

public class BlockDropper extends BlockDispenser {
}
