/*
 * Tests SimpleConnection against a local ServerSocket on a system-chosen port: one exchange with a
 * live peer, and a connect to a port whose listener was already closed.
 */
package vraag3;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class SimpleConnectionTest {

    /**
     * Bounds the blocking reads so that a missing line fails the test instead of hanging.
     */
    @Test(timeout = 5000)
    public void talksWithServer() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            SimpleConnection conn = new SimpleConnection();
            conn.connect("localhost", server.getLocalPort());
            assertTrue(conn.isConnected());
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // The first line the peer receives is the /nick command with the user name, sent
                // by connect itself before any send.
                assertEquals("/nick " + System.getProperty("user.name"), in.readLine());
                conn.send("hello");
                assertEquals("hello", in.readLine());
                new PrintWriter(client.getOutputStream(), true).println("hi");
                assertEquals("hi", conn.readline());
            }
            // The accepted socket is closed by now, so the read hits end of stream and gives null.
            assertNull(conn.readline());
        }
    }

    @Test
    public void failedConnectLeavesItUnconnected() throws Exception {
        int port;
        try (ServerSocket server = new ServerSocket(0)) {
            port = server.getLocalPort();
        }
        SimpleConnection conn = new SimpleConnection();
        conn.connect("localhost", port);
        assertFalse(conn.isConnected());
        conn.send("lost");
        assertEquals("", conn.readline());
    }
}
