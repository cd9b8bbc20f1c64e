/*
 * Models ammunition items (loose rounds, magazines, belts and stripper clips) whose round count
 * lives in an "ammo" integer in the stack's tag compound. The constructor registers each item
 * under its resource name. Right-click either creates a full tag on an untagged stack or loads a
 * magazine one round at a time from a matching cartridge item. The per-tick update creates the tag
 * when missing and keeps the stack's damage at maxAmmo minus the stored count. Icons and the
 * singular or plural descriptions come from the inherited name and the type.
 */
package net.belbemex.mod.common.item.itemTemplates;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.common.TabManager;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemAmmo extends Item
{
    public NBTTagCompound compound;
    public NBTTagCompound compoundEmpty;
    public AmmoType type;
    public int maxAmmo;
    public float weight;
    public boolean link = false;
    /**
     * Set only for stripper clips (sclip). Both icon getters return eIcon only while it is true.
     */
    public boolean eTexture = false;
    /**
     * The item a magazine takes from the inventory for each round it loads. Only the four-argument
     * constructor sets it; otherwise it stays null.
     */
    public ItemAmmo cartridge;
    public float dropOff;
    /**
     * A copy of the stackSize constructor argument.
     */
    public int pouchAmount = 0;
    public String resourceName;
    public String modelType;
    public IIcon eIcon;

    public int pellets = 0;


    /**
     * The only place pellets changes: it fixes the value at 9 and returns this, so it can be
     * chained onto a constructor call.
     */
    public ItemAmmo setPellets()
    {
        pellets = 9;

        return this;
    }



    /**
     * type and maxAmmo are assigned before anything else runs. resourceName goes to an inherited
     * setter and then becomes the GameRegistry name, so each ammo item needs its own name.
     */
    public ItemAmmo(String resourceName, AmmoType type, int maxAmmo, int stackSize)
    {
        this.type = type;
        this.maxAmmo = maxAmmo;

        this.func_77637_a(TabManager.tabDecimationAmmo);

        compound = new NBTTagCompound();
        compoundEmpty = new NBTTagCompound();

        this.func_77625_d(stackSize);

        // Only stripper clips get the second, empty-state texture.
        if (type == AmmoType.sclip)
        {
            eTexture = true;
        }

        this.func_77656_e(maxAmmo);
        pouchAmount = stackSize;
        this.resourceName = resourceName;

        this.func_77655_b(resourceName);
        GameRegistry.registerItem(this, resourceName);
    }

    /**
     * A loose round: bullet type, capacity 1, stack size 30, and modelType "intermediate".
     */
    public ItemAmmo(String resourceName)
    {
        this(resourceName, AmmoType.bullet, 1, 30);
        modelType = "intermediate";
    }

    /**
     * Magazine form. The cast throws ClassCastException if givenCartridge is not an ItemAmmo.
     */
    public ItemAmmo(String resourceName, int maxAmmo, int stackSize, Item givenCartridge)
    {
        this(resourceName, AmmoType.mag, maxAmmo, stackSize);

        cartridge = (ItemAmmo)givenCartridge;
    }

    /**
     * Tries every start offset from 0 to str.length() minus the search length. If the search text
     * is longer, max is negative and the loop never runs, so the result is false. Example: "AK
     * Magazine" (11 chars) and "mag" (3) try offsets 0 to 8 and match at 3.
     */
    public static boolean containsIgnoreCase(CharSequence str, CharSequence searchStr)
    {
        if (str == null || searchStr == null)
        {
            return false;
        }
        else
        {
            int len = searchStr.length();
            int max = str.length() - len;

            for (int i = 0; i <= max; ++i)
            {
                if (regionMatches(str, i, searchStr, len))
                {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * When both arguments are Strings, this uses String.regionMatches with ignoreCase. Otherwise
     * it compares char by char and accepts a pair if either their upper-case or their lower-case
     * forms agree. The caller must keep thisStart + length within cs, because nothing here checks
     * bounds.
     */
    static boolean regionMatches(CharSequence cs, int thisStart, CharSequence substring, int length)
    {
        if (cs instanceof String && substring instanceof String)
        {
            return ((String)cs).regionMatches(true, thisStart, (String)substring, 0, length);
        }
        else
        {
            int index1 = thisStart;
            int index2 = 0;
            int tmpLen = length;

            while (tmpLen-- > 0)
            {
                char c1 = cs.charAt(index1++);
                char c2 = substring.charAt(index2++);

                if (c1 != c2)
                {
                    if (Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2))
                    {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        // Both paths cut the first five characters from the inherited name, so that name must be
        // at least five characters long. The bullet path wraps the rest in "ammo_" and
        // "rounds_bullet".
        if (type == AmmoType.bullet)
        {
            field_77791_bV = iconRegister.func_94245_a("deci:ammo/" + type.toString() + "/ammo_" + func_77658_a().substring(5) + "rounds_bullet");
        }
        else
        {
            field_77791_bV = iconRegister.func_94245_a("deci:ammo/" + type.toString() + "/" + func_77658_a().substring(5));
        }

        if (eTexture)
        {
            eIcon = iconRegister.func_94245_a("deci:ammo/" + type.toString() + "/E" + func_77658_a().substring(5));
        }
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // A stack without a tag only gets a full one on this click; nothing is loaded.
        if (stack.field_77990_d != null)
        {
            if (type == AmmoType.mag)
            {
                // Loading needs room in the magazine, at least one cartridge item in the
                // inventory, and a stack of exactly one magazine. Example: maxAmmo 30 with 29
                // loaded reaches 30 on this click.
                if (this.getAmmo(stack) < maxAmmo && player.field_71071_by.func_146028_b(cartridge) && stack.field_77994_a == 1)
                {
                    this.setAmmo(stack, this.getAmmo(stack) + 1);

                    // When the capability flag is set, the count still rises, but no cartridge is
                    // removed and no sound plays.
                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        world.func_72956_a(player, "deci:bullet.in", 1.0F, 1.0F);
                        player.field_71071_by.func_146026_a(cartridge);
                    }
                }
                else if (stack.field_77994_a > 1)
                {
                    // With several magazines in one stack, the warning appears only if a cartridge
                    // is present.
                    if (player.field_71071_by.func_146028_b(cartridge))
                    {
                        player.func_145747_a(new ChatComponentText("You can only load 1 Magazine at a time! Not " + stack.field_77994_a + "!"));
                    }
                }
                else if (this.getAmmo(stack) == maxAmmo)
                {
                    player.func_145747_a(new ChatComponentText("This Magazine is full!"));
                }
                else
                {
                    // Reached by any single magazine that is not full but has no cartridge in the
                    // inventory.
                    player.func_145747_a(new ChatComponentText("You don\'t have the right ammunition type!"));
                }
            }
        }
        else
        {
            registerCompound(stack, maxAmmo);
        }

        return stack;
    }

    public int getAmmo(ItemStack stack)
    {
        // Loose bullets always count as 1 without reading the tag. Other types read "ammo" and
        // throw if the stack has no tag.
        return (type == AmmoType.bullet) ? 1 : stack.field_77990_d.func_74762_e("ammo");
    }

    public void setAmmo(ItemStack stack, int ammo)
    {
        stack.field_77990_d.func_74768_a("ammo", ammo);
    }


    @Override
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List itemInformation, boolean advanced)
    {
        super.func_77624_a(itemStack, player, itemInformation, advanced);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected)
    {
        // A non-bullet stack gets a full tag the first time it is updated.
        if (stack.field_77990_d == null && type != AmmoType.bullet)
        {
            this.registerCompound(stack, maxAmmo);
        }

        if (stack.field_77990_d != null)
        {
            if (stack.field_77990_d.func_74762_e("ammo") == 0 && stack.func_77952_i() != 1)
            {
                stack.func_77964_b(1);
            }
            else if (stack.field_77990_d.func_74762_e("ammo") != 0 && stack.func_77952_i() != 0)
            {
                stack.func_77964_b(0);
            }

            // Damage counts spent rounds: capacity 30 with 12 left gives 18.
            this.setDamage(stack, maxAmmo - stack.field_77990_d.func_74762_e("ammo"));
        }
    }

    /**
     * Each branch gives the stack a new compound and then writes ammo into the stack's tag, so all
     * three branches have the same effect.
     */
    public void registerCompound(ItemStack stack, int ammo)
    {
        if (ammo == maxAmmo)
        {
            stack.func_77982_d(new NBTTagCompound());
            stack.field_77990_d.func_74768_a("ammo", maxAmmo);
        }
        else if (ammo == 0)
        {
            stack.func_77982_d(new NBTTagCompound());
            stack.field_77990_d.func_74768_a("ammo", ammo);
        }
        else
        {
            stack.func_77982_d(new NBTTagCompound());
            stack.field_77990_d.func_74768_a("ammo", ammo);
        }
    }

    @Override
    public IIcon func_77617_a(int damage)
    {
        // eIcon is returned only when the value passed in equals maxAmmo and eTexture is set; in
        // every other case the shared icon is returned.
        return damage == maxAmmo && eTexture ? eIcon : field_77791_bV;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
        return stack.func_77952_i() == maxAmmo && eTexture ? eIcon : field_77791_bV;
    }

    /**
     * The checks run in this order, so a name containing both "Drum" and "Mag" is described as
     * drums. With maxAmmo 30 and a name containing "Mag", the result is "30 Round Magazines". A
     * name matching none of the words comes back unchanged.
     */
    public String getDesc()
    {
        String name = this.func_77653_i(null);

        if (type == AmmoType.bullet)
        {
            return "Individual Bullets";
        }
        else if (containsIgnoreCase(name, "Drum"))
        {
            return maxAmmo + " Round Drums";
        }
        else if (containsIgnoreCase(name, "Magazine") || containsIgnoreCase(name, "Mag"))
        {
            return maxAmmo + " Round Magazines";
        }
        else if (containsIgnoreCase(name, "Stripper"))
        {
            return "Stripper Clips";
        }
        else if (containsIgnoreCase(name, "Clips") || containsIgnoreCase(name, "Clip"))
        {
            return "Clips";
        }
        else if (containsIgnoreCase(name, "Belt"))
        {
            return maxAmmo + " Round Belts";
        }

        return name;
    }

    /**
     * Only an amount of exactly 1 gets the singular forms below; 0 and every other amount fall
     * back to the plural getDesc().
     */
    public String getDesc(int am)
    {
        String name = this.func_77653_i(null);

        if (am != 1)
        {
            return this.getDesc();
        }

        if (type == AmmoType.bullet)
        {
            return "Individual Bullet";
        }
        else if (containsIgnoreCase(name, "Drum"))
        {
            return maxAmmo + " Round Drum";
        }
        else if (containsIgnoreCase(name, "Magazine") || containsIgnoreCase(name, "Mag"))
        {
            return maxAmmo + " Round Magazine";
        }
        else if (containsIgnoreCase(name, "Stripper"))
        {
            return "Stripper Clip";
        }
        else if (containsIgnoreCase(name, "Clips") || containsIgnoreCase(name, "Clip"))
        {
            return "Clip";
        }
        else if (containsIgnoreCase(name, "Belt"))
        {
            return maxAmmo + " Round Belt";
        }

        return name;
    }
}
