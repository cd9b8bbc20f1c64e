package net.belbemex.mod.client.model;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Draws one piece of a worn armour set. armor is the whole set's model; type is the armour slot
 * (3 helmet, 2 chest plate, 1 leggings, 0 boots) and picks its parts by name. Each part follows
 * the body part it is named after, its boxes placed about that body part's pivot.
 */
public class ModelArmor extends ModelBiped
{
	public ModelBeardieBase armor;
	public int type;

	private static final String[] NAMES = {"head", "body", "rightArm", "leftArm", "rightLeg", "leftLeg", "rightFoot", "leftFoot"};
	private static final int[] TYPES = {3, 2, 2, 2, 1, 1, 0, 0};

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5)
	{
		if (armor == null)
			return;
		this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
		ModelRenderer[] body = {field_78116_c, field_78115_e, field_78112_f, field_78113_g, field_78123_h, field_78124_i, field_78123_h, field_78124_i};
		for (int i = 0; i < NAMES.length; i++)
		{
			BeardieModelRenderer part = armor.parts.get(NAMES[i]);
			if (part == null || TYPES[i] != type)
				continue;
			part.func_78793_a(body[i].field_78800_c, body[i].field_78797_d, body[i].field_78798_e);
			part.field_78795_f = body[i].field_78795_f;
			part.field_78796_g = body[i].field_78796_g;
			part.field_78808_h = body[i].field_78808_h;
			part.func_78785_a(f5);
		}
	}
}
