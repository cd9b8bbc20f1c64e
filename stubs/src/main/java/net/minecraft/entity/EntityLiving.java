// Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLiving (AI task lists, equipment, navigator, target, sounds, drops).
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityAITasks field_70714_bg = new EntityAITasks();
    public EntityAITasks field_70715_bh = new EntityAITasks();
    private final ItemStack[] equipment = new ItemStack[5];
    private final PathNavigate navigator;
    private EntityLivingBase attackTarget;
    public int livingSoundTime;
    private boolean alwaysRenderName;
    private String customName = "";

    public EntityLiving(World world) {
        super(world);
        navigator = new PathNavigate(this);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    public ItemStack func_70694_bm() { return equipment[0]; }
    public ItemStack func_71124_b(int slot) { return equipment[slot]; }
    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }
    public ItemStack[] func_70035_c() { return equipment; }

    public PathNavigate func_70661_as() { return navigator; }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { attackTarget = target; }
    public boolean func_70650_aV() { return false; }

    protected String func_70639_aQ() { return null; }
    public int func_70627_aG() { return 80; }

    public void func_70642_aH() {
        String s = func_70639_aQ();
        if (s != null) func_85030_a(s, func_70599_aP(), func_70647_i());
    }

    protected Item func_146068_u() { return null; }

    protected void func_70628_a(boolean playerKill, int looting) {
        Item item = func_146068_u();
        if (item == null) return;
        int n = field_70146_Z.nextInt(3) + (looting > 0 ? field_70146_Z.nextInt(looting + 1) : 0);
        for (int i = 0; i < n; i++) func_145779_a(item, 1);
    }

    /**
     * Returns the data unchanged. Minecraft also gives the follow range a small random spawn bonus
     * here.
     */
    public IEntityLivingData func_110161_a(IEntityLivingData data) { return data; }

    public boolean func_130002_c(EntityPlayer player) { return func_70085_c(player); }
    protected boolean func_70085_c(EntityPlayer player) { return false; }

    public void func_94061_f(boolean b) { alwaysRenderName = b; }
    public void func_94058_c(String name) { customName = name; }
    public boolean hasCustomNameTag() { return customName.length() > 0; }

    public String func_70005_c_() {
        return hasCustomNameTag() ? customName : super.func_70005_c_();
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && func_70089_S() && field_70146_Z.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -func_70627_aG();
            func_70642_aH();
        }
    }

    public void func_70636_d() {
        if (!field_70170_p.field_72995_K && func_70089_S() && func_70650_aV()) {
            if (attackTarget != null && !attackTarget.func_70089_S()) attackTarget = null;
            field_70715_bh.onUpdateTasks();
            field_70714_bg.onUpdateTasks();
            navigator.onUpdateNavigation();
        }
        super.func_70636_d();
    }

    /**
     * Writes only the two name fields. Minecraft also saves equipment, drop chances, loot pickup,
     * persistence and leash state.
     */
    protected void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74778_a("CustomName", customName);
        nbt.func_74757_a("CustomNameVisible", alwaysRenderName);
    }
}
