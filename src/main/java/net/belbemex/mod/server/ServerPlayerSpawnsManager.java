/*
 * Keeps player spawn points as x/y/z lines in a file in the working directory, separated by single
 * newlines with none after the last. addPlayerSpawnPoint appends one entry and undoLastSpawn cuts
 * off the final line, and each reports the change to the acting player in chat.
 */
package net.belbemex.mod.server;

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
import java.util.Scanner;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class ServerPlayerSpawnsManager 
{
	public static void addPlayerSpawnPoint(int x, int y, int z, EntityPlayer entity) throws IOException 
	{
		File file = new File("decimation_spawnpoints.properties");
		
		if (!file.exists())
		{  
			file.createNewFile();
			
			entity.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Error! " + EnumChatFormatting.WHITE + "No spawn point config file found! Creating!"));
		}	
		
		if (file.exists()) 
		{	
			Writer output = null;  
			
			output = new BufferedWriter(new FileWriter(file.getName(), true));
			BufferedReader br = new BufferedReader(new FileReader(file.getName()));
			
			// Reading the first line tells whether the file has any content: an empty file gets
			// the entry bare, otherwise it is prefixed with a newline, so an empty file becomes
			// 1/64/2 and a second call puts 5/70/-3 on its own line after it.
			if (br.readLine() == null) 
			{
			    output.append(String.valueOf(x) + "/" + String.valueOf(y)  + "/" + String.valueOf(z));
			}
			
			else 
			{
				output.append("\n" + String.valueOf(x) + "/" + String.valueOf(y)  + "/" + String.valueOf(z));
			}
			
			br.close();
			output.close();
			
			entity.func_145747_a(new ChatComponentText("Added new player spawn point at " + EnumChatFormatting.GREEN + x + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GREEN  + y + EnumChatFormatting.WHITE + "/" + EnumChatFormatting.GREEN + z));
		}
	}
	
	public static void undoLastSpawn(EntityPlayer entityPlayer) throws IOException
	{
		File file = new File("decimation_spawnpoints.properties");
		
		if (file.exists()) 
		{
			RandomAccessFile randomAccessFile = new RandomAccessFile (file, "rw");  
			long length = randomAccessFile.length();
			
			if (length != 0) 
			{	  
				// walk back to the last newline so the final line can be truncated
				do
				{
					// For 1/2/3 newline 4/5/6 (11 bytes) the scan stops at offset 5, so
					// setLength(5) leaves 1/2/3; with no newline the loop ends at 0 and the file
					// is emptied.
					length = length - 1; 
					randomAccessFile.seek (length); 
					byte b = randomAccessFile.readByte(); 
					
					if (b == 0xA)
						break;
				}
				
				while (length > 0);
				
				List<String> Lines = new ArrayList <String> ();
		        // The lines are read before truncating so the message can name the entry being
		        // removed.
		        Scanner sc = new Scanner(file);
		        
		        while (sc.hasNextLine())
		            Lines.add(sc.nextLine());
		        
		        sc.close();
		
		        entityPlayer.func_145747_a(new ChatComponentText("Successfully removed player spawn point " + EnumChatFormatting.GREEN + Lines.get(Lines.size() - 1)));
		        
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
