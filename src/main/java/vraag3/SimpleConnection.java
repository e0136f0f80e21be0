package vraag3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * A class for simple communication with a server, using a Socket.
 *
 */
public class SimpleConnection {

    private Socket sock;
    private PrintWriter out;
    private BufferedReader in;

    /**
     * <p>
     * Connects with the server at the given host and port.
     * Sends the command "/nick username" as client, for the current user (System.getProperty("user.name")).
     * Catches errors and writes them to System.err.
     *
     * @param host server host
     * @param port Integer
     */
    public void connect(String host, int port) {

        try {
            sock = new Socket(host, port);
            // Autoflush is on, so each println reaches the server at once; without it the /nick
            // line would sit in the buffer.
            out = new PrintWriter(sock.getOutputStream(), true);
            in = new BufferedReader(new InputStreamReader(sock.getInputStream()));

            //Initial nickname is current user's username
            send("/nick " + System.getProperty("user.name"));

        } catch (Exception e) {
            System.err.println("Could not open connection with " + host + ":" + port + ".");
            System.err.println(e.getMessage());
        }

    }

    /**
     * Checks whether there is a connection with the server. For this the Socket must be not
     * null and sock.isConnected() must be true.
     *
     * @return true or false
     */

    public boolean isConnected() {
        // Socket.isConnected() stays true once the socket has connected, even after it is closed.
        if (sock != null && sock.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Sends the message if a connection is active.
     *
     * @param message to send to server
     */
    public void send(String message) {
        if (isConnected()) {
            out.println(message);
        }
    }

    /**
     * Read one line from input stream.
     *
     * @return Returns the read String. An empty string may mean that it is not properly connected.
     */
    public String readline() {
        if (isConnected()) {
            try {
                // readLine returns null when the server closes the stream, so callers must handle
                // null as well as "".
                return in.readLine();
            } catch (Exception e) {
                System.err.println(e.getMessage());
            }
        } else {
            System.err.println("Not connected to the server.");
        }

        // The empty string is returned both when not connected and after a read error.
        return "";
    }

}
