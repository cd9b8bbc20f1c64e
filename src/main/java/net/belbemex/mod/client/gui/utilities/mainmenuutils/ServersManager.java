/*
 * getServerList parses servers.json from the web host with Gson. getPing speaks the status
 * protocol over a raw socket, with every packet framed by a VarInt length from writeVarInt and the
 * reply read back with readVarInt. A failed future shows in GuiServerSlot as "Not reachable".
 */
package net.belbemex.mod.client.gui.utilities.mainmenuutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.CommonVariables;
import net.belbemex.mod.utilities.ping.MinecraftPingReply;

/**
 * The official server list and the server-list ping; both run on Decimation.executor and fail
 * their future on any error.
 */
public class ServersManager {

    private static final Gson GSON = new Gson();
    /**
     * Milliseconds, used as the connect limit and as the limit on each blocking read.
     */
    private static final int TIMEOUT = 5000;

    /**
     * The web host's servers.json: a JSON array of {"name", "motd", "ip", "port"}.
     */
    public static CompletableFuture<List<Server>> getServerList() {
        return CompletableFuture.supplyAsync(() -> {
            try (Reader in = new InputStreamReader(new URL(CommonVariables.externalLocation + "servers.json").openStream(), StandardCharsets.UTF_8)) {
                // The TypeToken keeps the generic List<Server> type so that Gson builds Server
                // objects.
                return GSON.<List<Server>>fromJson(in, new TypeToken<List<Server>>() {}.getType());
            } catch (IOException e) {
                throw new CompletionException(e);
            }
        }, Decimation.executor);
    }

    /**
     * Minecraft 1.7's server-list ping: a handshake asking for the status state, the status
     * request, then the server's JSON status.
     */
    public static CompletableFuture<MinecraftPingReply> getPing(String ip, int port) {
        return CompletableFuture.supplyAsync(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
                // A server that stops answering makes a read throw SocketTimeoutException, an
                // IOException, after 5 seconds instead of blocking.
                socket.setSoTimeout(TIMEOUT);
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                DataInputStream in = new DataInputStream(socket.getInputStream());

                // The handshake goes to a buffer first because its length prefix is known only
                // after writing: a 9-byte host gives 1+1+1+9+2+1 = 15.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream handshake = new DataOutputStream(bytes);
                handshake.writeByte(0x00); // handshake packet
                writeVarInt(handshake, 5); // protocol of 1.7.6 to 1.7.10
                byte[] host = ip.getBytes(StandardCharsets.UTF_8);
                writeVarInt(handshake, host.length);
                handshake.write(host);
                // writeShort sends the low 16 bits big-endian, so ports up to 65535 fit.
                handshake.writeShort(port);
                writeVarInt(handshake, 1); // next state: status
                writeVarInt(out, bytes.size());
                out.write(bytes.toByteArray());

                out.writeByte(0x01); // length of the status request
                out.writeByte(0x00); // status request packet
                // Flushes so that both packets are sent before the reads below block.
                out.flush();

                readVarInt(in); // length of the response
                readVarInt(in); // response packet
                // The JSON arrives as a VarInt byte count followed by that many UTF-8 bytes.
                byte[] json = new byte[readVarInt(in)];
                in.readFully(json);
                return GSON.fromJson(new String(json, StandardCharsets.UTF_8), MinecraftPingReply.class);
            } catch (IOException e) {
                throw new CompletionException(e);
            }
        }, Decimation.executor);
    }

    private static void writeVarInt(DataOutputStream out, int value) throws IOException {
        // Sends 7 bits per byte, lowest group first, with the high bit marking that more bytes
        // follow: 300 becomes 0xAC 0x02. The unsigned shift lets a negative value end after five
        // bytes.
        while ((value & ~0x7F) != 0) {
            out.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }

    private static int readVarInt(DataInputStream in) throws IOException {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = in.readByte();
            // Puts each 7-bit group back in its place: 0xAC 0x02 gives 44 | 2<<7 = 300.
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }
}
