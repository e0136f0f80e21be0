// Stand-in for the chat server that SimpleConnection is written for, which is not to be had here.
// Run: java stubs/ChatServer.java PORT

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatServer {

    private static final List<PrintWriter> clients = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws Exception {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            while (true) {
                Socket sock = server.accept();
                new Thread(() -> serve(sock)).start();
            }
        }
    }

    private static void serve(Socket sock) {
        PrintWriter out = null;
        try (sock) {
            out = new PrintWriter(sock.getOutputStream(), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
            clients.add(out);
            String name = "anonymous";
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("/nick ")) {
                    name = line.substring(6);
                } else {
                    for (PrintWriter client : clients) {
                        client.println(name + ": " + line);
                    }
                }
            }
        } catch (Exception e) {
            System.err.println(e.getMessage());
        } finally {
            clients.remove(out);
        }
    }
}
