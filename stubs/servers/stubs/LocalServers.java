// Local stand-ins for the servers that the speed test names (compiled with the tests, not with the app):
// an HTTP file server on 127.0.0.1 serving stubs/download.jpg, and Apache FtpServer on 127.0.0.1:21
// with the user that UploadImage logs in as, its home a temporary folder.
package stubs;

import com.sun.net.httpserver.HttpServer;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpStatistics;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

public class LocalServers {
    public static File ftpHome;
    private static HttpServer http;
    private static FtpServer ftp;

    /** Starts both servers and gives the download URL to set as MainActivity.URL. */
    public static String start() throws Exception {
        byte[] image = Files.readAllBytes(Paths.get("stubs/download.jpg"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/5.jpg", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        http.start();

        ftpHome = Files.createTempDirectory("ftp-home").toFile();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(21);
        DataConnectionConfigurationFactory passive = new DataConnectionConfigurationFactory();
        passive.setPassiveAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(passive.createDataConnectionConfiguration());
        serverFactory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("speedtest.user@mail.example");
        user.setPassword("YOUR_FTP_PASSWORD");
        user.setHomeDirectory(ftpHome.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        serverFactory.getUserManager().save(user);
        ftp = serverFactory.createServer();
        ftp.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/5.jpg";
    }

    /** Counts of what the FTP server was sent (uploads, their bytes, deletes). */
    public static FtpStatistics ftpStatistics() {
        return ((DefaultFtpServer) ftp).getServerContext().getFtpStatistics();
    }

    public static void stop() {
        ftp.stop();
        http.stop(0);
    }
}
