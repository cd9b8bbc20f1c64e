package net.belbemex.mod.common;

public class SkillManager
{
	/**
	 * Skill points needed to leave a level: 100 at level 0, and 100 more for each level after it.
	 */
	public static int getRequiredSkill(int level)
	{
		return (level + 1) * 100;
	}
}
