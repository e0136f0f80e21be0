/*
 * Connects to the host and port in the first two arguments, then sends each later argument and
 * prints one line read after each.
 */
import vraag3.SimpleConnection;

public class Example {

    public static void main(String[] args) {
        SimpleConnection conn = new SimpleConnection();
        conn.connect(args[0], Integer.parseInt(args[1]));
        System.out.println("Connected: " + conn.isConnected());
        for (int i = 2; i < args.length; i++) {
            conn.send(args[i]);
            System.out.println(conn.readline());
        }
    }
}
