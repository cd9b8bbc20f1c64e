/*
 * Places supply drop blocks in the server world and manages a file of candidate locations, one x/z
 * pair per line. spawnDrop reads every line and hands them to placeDrop, which picks one at
 * random, while placeDropWithCoordinates takes an explicit position instead. Both call
 * clearSupplyDropAt to remove any drop already in that column, put the new block at height 130 and
 * announce it in chat. addSupplyDropSpawn and undoLastSupplyDropSpawn append and remove entries.
 * Every method does nothing unless running on the server side.
 */
package net.belbemex.mod.server;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import net.belbemex.mod.common.BlockManager;
import net.belbemex.mod.common.block.loot.BlockSupplyDrop;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class SupplyDropManager 
{
	public static void spawnDrop() throws IOException
	{
		if (FMLCommonHandler.instance().getSide().isServer()) 
		{
			File file = new File("decimation_supplydrop.properties");
			
			if (file.exists()) 
			{
				// The reader is closed even when placeDrop throws on a line it cannot parse.
				try (BufferedReader in = new BufferedReader(new FileReader("decimation_supplydrop.properties")))
				{
					// The first line is read on its own so that a zero-byte file can be told apart
					// from one with entries; a blank first line is not null and is passed on like
					// any other.
					String first = in.readLine();

					if (first != null) 
					{
						List<String> list = new ArrayList<String>();
						list.add(first);
		
						String str;
						
						while ((str = in.readLine()) != null) 
						{
							list.add(str);
						}
		
						// The list always has at least one element here, which placeDrop needs.
						String[] stringArr = list.toArray(new String[0]);
						placeDrop(stringArr);
					} 
					
					else 
					{
						System.out.println("There are no Coordinates in the Supply Drop config file!");
					}
				}
			}
			
			else 
			{
				System.out.println("No '" + file.toString() + "' in directory '" + file.toPath() + "' file with coordinates!");
				System.out.println("Config file MUST include at least 1 set of coordinates or server will crash!");
			}
		}
	}
	
	public static void placeDrop(String[] givenStringArr)
	{
		if (FMLCommonHandler.instance().getSide().isServer()) 
		{
			Random r = new Random();
			int Low = 0;
			int High = givenStringArr.length;
			// With High-Low equal to the array length this is an index from 0 to length-1, for
			// example 0, 1 or 2 for three lines; an empty array would make nextInt throw.
			int Result = r.nextInt(High-Low) + Low;
			String coords = givenStringArr[Result];
			
			MinecraftServer server = MinecraftServer.func_71276_C();
			
			// Any line may be chosen, so each one, blank lines included, must hold two integers
			// separated by a slash: 12/-40 gives x 12 and z -40, while a blank or malformed line
			// throws.
			int x = Integer.parseInt(coords.split("/")[0]);
			int z = Integer.parseInt(coords.split("/")[1]);
			
			try 
			{
				// Removes any drop block left in this column before the new one is placed at 130.
				clearSupplyDropAt(x, z);
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			
			server.func_130014_f_().func_147449_b(x, 130, z, BlockManager.blockSupplyDrop);
			server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply drop has been deployed at " + EnumChatFormatting.GREEN + x + EnumChatFormatting.GRAY + "/" + EnumChatFormatting.GREEN + z + EnumChatFormatting.GRAY + "!"));
		}
	}
	
	public static void placeDropWithCoordinates(int x, int y, int z)
	{
		if (FMLCommonHandler.instance().getSide().isServer()) 
		{
			MinecraftServer server = MinecraftServer.func_71276_C();
			
			try 
			{
				clearSupplyDropAt(x, z);
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			
			server.func_130014_f_().func_147449_b(x, 130, z, BlockManager.blockSupplyDrop);
			// y is used only as the position of the radio sound; the block above is still placed
			// at height 130.
			server.func_130014_f_().func_72908_a(x, y, z, "deci:item.supplydropradio.radio", 3F, 1.0F);
			server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply drop has been deployed at " + EnumChatFormatting.GREEN + x + EnumChatFormatting.GRAY + "/" + EnumChatFormatting.GREEN + z + EnumChatFormatting.GRAY + "!"));
		}
	}

	public static void clearSupplyDropAt(int x, int z) throws IOException 
	{
		if (FMLCommonHandler.instance().getSide().isServer()) 
		{
			MinecraftServer server = MinecraftServer.func_71276_C();
			World world = server.func_130014_f_();

			// The scan covers heights 0 to 254 and replaces every BlockSupplyDrop it finds with
			// Blocks.field_150350_a, not just the one at 130.
			for (int i = 0; i < 255; i++) 
			{
				if (world.func_147439_a(x, i, z) instanceof BlockSupplyDrop)
					world.func_147449_b(x, i, z, Blocks.field_150350_a);
			}
		}
	}
	
	public static void addSupplyDropSpawn(int x, int z, EntityPlayer entity) throws IOException
	{
		if (FMLCommonHandler.instance().getSide().isServer()) 
		{
			File file = new File("decimation_supplydrop.properties");
			
			if (!file.exists()) 
			{
				entity.func_146105_b(new ChatComponentText("No Supply Drop config file found! Creating!"));
				file.createNewFile();
			}

			if (file.exists()) 
			{	
				Writer output = new BufferedWriter(new FileWriter(file.getName(), true));
				BufferedReader br = new BufferedReader(new FileReader(file.getName()));

				// This follows the same separator rule as the spawn points file: an empty file
				// gets the bare entry, otherwise a leading newline is added, so the file never
				// ends with a newline that the undo scan would find first; adding 10/20 and then
				// -5/7 gives 10/20 newline -5/7.
				if (br.readLine() == null) 
				{
					output.append(String.valueOf(x) + "/" + String.valueOf(z));
				} 
				
				else 
				{
					output.append("\n" + String.valueOf(x) + "/" + String.valueOf(z));
				}

				br.close();
				output.close();
			
				entity.func_85030_a("note.snare", 1.0F, 1.0F);
				entity.func_145747_a(new ChatComponentText("Added new Supply Drop spawn at " + EnumChatFormatting.GREEN + x + "/" + EnumChatFormatting.GREEN + z));
			}
		
			else
			{	
				entity.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error! " + EnumChatFormatting.WHITE + "No Supply Drop config file found!"));
			}
		}
	}
	
	//get rid of last line
	public static void undoLastSupplyDropSpawn(EntityPlayer entityPlayer) throws IOException
	{
		if (FMLCommonHandler.instance().getSide().isServer()) 
		{
			File file = new File("decimation_supplydrop.properties");
			
			if (file.exists()) 
			{
				RandomAccessFile randomAccessFile = new RandomAccessFile (file, "rw");  
				long length = randomAccessFile.length();
			
				if (length != 0) 
				{	  
					// Walks back from the end to the last newline: for 10/20 newline -5/7 (10
					// bytes) it stops at offset 5 and setLength(5) leaves 10/20, while a file with
					// one line is cut to zero.
					do
					{
						length = length - 1; 
						randomAccessFile.seek (length); 
						byte b = randomAccessFile.readByte(); 
					
						if (b == 0xA)
							break;
					}
				
					while (length > 0);
					
					List<String> Lines = new ArrayList <String> ();
	        	    // Lines are collected before truncating so the message reports the entry about
	        	    // to be removed.
	        	    Scanner sc = new Scanner(file);
        	    	
        	    	while (sc.hasNextLine())
        	        	Lines.add(sc.nextLine());
        	    	
        	    	sc.close();
		
		        	entityPlayer.func_145747_a(new ChatComponentText("Successfully removed supply drop spawn point " + EnumChatFormatting.GREEN + Lines.get(Lines.size() - 1)));
		        
		        	randomAccessFile.setLength (length);				            
			    	randomAccessFile.close();
				}
				else
				{
					randomAccessFile.close();
				}
			}
		}
	}
}
