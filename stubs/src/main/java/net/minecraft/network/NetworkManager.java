// Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager (a connection: its address; over TCP, packets
// framed as length, id, fields, read on a thread of their own and handled on the owner's thread).
package net.minecraft.network;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetworkManager {
    /** The packets: the client's login (name), the join (entity id, x, y, z), a chat line, a mod channel's bytes (channel, bytes), a sound (name, x, y, z, volume, pitch), the kick (reason). */
    public static final int LOGIN = 0, JOIN = 1, CHAT = 2, CUSTOM = 3, SOUND = 4, DISCONNECT = 5;

    /** What handles a connection's packets (Minecraft's INetHandler). */
    public interface Handler {
        void received(int id, DataInputStream in) throws IOException;

        void disconnected(String reason);
    }

    private final SocketAddress address;
    private final Socket socket;
    private DataOutputStream out;
    /** Packets that arrived; an empty one is the end of the stream. */
    private final Queue<byte[]> received = new ConcurrentLinkedQueue<byte[]>();
    private Handler handler;
    private volatile String closed;
    private boolean told;

    /** A connection that only has an address: the launcher's own players and the in-process client. Sends nothing. */
    public NetworkManager(SocketAddress address) {
        this.address = address;
        this.socket = null;
    }

    public NetworkManager(Socket socket) throws IOException {
        this.socket = socket;
        this.address = socket.getRemoteSocketAddress();
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    int n = in.readInt();
                    if (n <= 0 || n > 2097152) throw new IOException("Bad packet length " + n);
                    byte[] p = new byte[n];
                    in.readFully(p);
                    received.add(p);
                }
            } catch (IOException e) {
                received.add(new byte[0]);
            }
        }, "Network reader " + address);
        reader.setDaemon(true);
        reader.start();
    }

    public SocketAddress func_74430_c() { return address; }

    public void func_150719_a(Handler handler) { this.handler = handler; }

    public boolean func_150724_d() { return closed == null; }

    /** Sends a packet: its id, then each field (String, Integer, Double, Float, byte[]). */
    public void send(int id, Object... fields) {
        if (socket == null || closed != null) return;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream p = new DataOutputStream(bytes);
            p.writeByte(id);
            for (Object f : fields) {
                if (f instanceof String) p.writeUTF((String) f);
                else if (f instanceof Integer) p.writeInt((Integer) f);
                else if (f instanceof Double) p.writeDouble((Double) f);
                else if (f instanceof Float) p.writeFloat((Float) f);
                else {
                    p.writeInt(((byte[]) f).length);
                    p.write((byte[]) f);
                }
            }
            synchronized (this) {
                out.writeInt(bytes.size());
                bytes.writeTo(out);
                out.flush();
            }
        } catch (IOException e) {
            func_150718_a(e.toString());
        }
    }

    /** Handles what arrived, in order, on the caller's thread; once the connection has ended, the handler is told why, once. */
    public void func_74428_b() {
        for (byte[] p; closed == null && (p = received.poll()) != null;) {
            if (p.length == 0) {
                func_150718_a("End of stream");
                break;
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(p));
            try {
                handler.received(in.readByte(), in);
            } catch (IOException e) {
                func_150718_a(e.toString());
            }
        }
        if (closed != null && !told) {
            told = true;
            handler.disconnected(closed);
        }
    }

    /** Closes the connection; the handler hears of it when the packets are next handled. */
    public void func_150718_a(String reason) {
        if (closed == null) closed = reason;
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** Reads a byte[] field. */
    public static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }
}
