/*
 * Runs the two service stubs on a JDK HTTP server, then calls the payslip service through a
 * Weld-managed PayslipClient whose service is a Jersey proxy of PayslipService aimed at that
 * server. PayslipServerTest reuses serve, target and container, so both share one setup. main
 * sends once with an email address and once with a null one to show the error path, then releases
 * the client and the server in the finally block.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.payslip.server.stub.PayslipServiceStub;
import ci.gouv.dgbf.system.payslip.server.stub.PeriodServiceStub;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.WebTarget;

import java.net.URI;
import java.util.concurrent.ExecutorService;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

public class PayslipClientExample {

    static HttpServer serve() {
        // Port 0 lets the operating system pick a free port, and target reads the chosen port back
        // from the server's address.
        return JdkHttpServerFactory.createHttpServer(URI.create("http://127.0.0.1:0/"), new ResourceConfig(PayslipServiceStub.class, PeriodServiceStub.class));
    }

    static WebTarget target(Client client, HttpServer server) {
        return client.target("http://127.0.0.1:" + server.getAddress().getPort());
    }

    static WeldContainer container() {
        // With discovery disabled, the container registers only PayslipClient as a bean instead of
        // scanning the classpath.
        return new Weld().disableDiscovery().addBeanClass(PayslipClient.class).initialize();
    }

    public static void main(String[] arguments) {
        HttpServer server = serve();
        Client client = ClientBuilder.newClient();
        try (WeldContainer container = container()) {
            PayslipClient payslipClient = container.select(PayslipClient.class).get()
                    .service(WebResourceFactory.newResource(PayslipService.class, target(client, server)));
            IdentifiableResponseDto response = payslipClient.sendByYearByMonthByFunctionaryEmailAddress(2024, 11, "jean.koffi@finances.gouv.ci", "example", "session-1");
            System.out.println("Sent: " + response.getIdentifier() + " " + response.getMessage());
            try {
                // The stub rejects the null address with 400 and its violation text. The client
                // raises this as a WebApplicationException, as PayslipServerTest also checks.
                payslipClient.sendByYearByMonthByFunctionaryEmailAddress(2024, 11, null, "example", "session-1");
            } catch (WebApplicationException exception) {
                System.out.println("Error " + exception.getResponse().getStatus() + ": " + exception.getMessage());
            }
        } finally {
            client.close();
            // stop(0) closes the listener without waiting for open exchanges, and the server's
            // executor threads are shut down separately right after.
            server.stop(0);
            ((ExecutorService) server.getExecutor()).shutdown();
        }
    }
}
