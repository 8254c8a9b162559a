/*
 * Starts one stub server, client target and Weld container for the whole class through
 * PayslipClientExample's helpers, then checks status codes and messages. One test goes through
 * PayslipClient and the Jersey proxy, a parameterized one posts raw JSON to every payslip path,
 * and the last posts to the period path. Each path gets a complete body, which must return a
 * message echoing every value sent. It also gets a body lacking one field, which the stub's
 * validation must reject with 400.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import com.sun.net.httpserver.HttpServer;

import jakarta.json.bind.JsonbBuilder;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.client.ClientBuilder;
import jakarta.ws.rs.client.Entity;
import jakarta.ws.rs.client.WebTarget;
import jakarta.ws.rs.core.Response;

import java.util.Map;

import org.glassfish.jersey.client.proxy.WebResourceFactory;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PayslipServerTest {

    /**
     * These fields are set once in start and shared by every test, so no test may close the server
     * or the client behind target.
     */
    private static HttpServer server;
    private static WebTarget target;
    private static WeldContainer container;

    @BeforeAll
    static void start() {
        server = PayslipClientExample.serve();
        target = PayslipClientExample.target(ClientBuilder.newClient(), server);
        container = PayslipClientExample.container();
    }

    @AfterAll
    static void stop() {
        container.shutdown();
        server.stop(0);
    }

    /**
     * Sends the string as application/json without parsing it, so the keys are exactly those in
     * the test data. It returns the raw Response rather than throwing on an error status, so
     * callers can assert a 400 directly.
     */
    private static Response post(String path, String json) {
        return target.path(path).request().post(Entity.json(json));
    }

    @Test
    void payslipClientSendsByYearByMonthToAFunctionaryEmailAddress() {
        PayslipClient client = container.select(PayslipClient.class).get().service(WebResourceFactory.newResource(PayslipService.class, target));
        IdentifiableResponseDto response = client.sendByYearByMonthByFunctionaryEmailAddress(2024, 11, "jean.koffi@finances.gouv.ci", "test", "session-1");
        assertNotNull(response.getIdentifier());
        // The stub formats the period as month/year, so 11 and 2024 must appear as "11/2024" next
        // to the address. The message is also passed as the failure text.
        assertTrue(response.getMessage().contains("11/2024") && response.getMessage().contains("jean.koffi@finances.gouv.ci"), response.getMessage());

        WebApplicationException exception = assertThrows(WebApplicationException.class
                , () -> client.sendByYearByMonthByFunctionaryEmailAddress(2024, 11, null, "test", "session-1"));
        assertEquals(400, exception.getResponse().getStatus());
        assertTrue(exception.getMessage().startsWith(PayslipService.SEND_BY_YEAR_BY_MONTH_BY_FUNCTIONARY_EMAIL_ADDRESS_IDENTIFIER), exception.getMessage());
    }

    /**
     * Each row gives a path, a complete body and a body missing one field, and a different field
     * is dropped each time. For example, the third row drops matricule, the fourth annee and the
     * fifth mois.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            importation-un                                   | {"idPeriode":"P7","idEmploye":"E9"}                     | {"idPeriode":"P7"}
            envoi-par-periode-employe                        | {"idPeriode":"P7","idEmploye":"E9"}                     | {"idEmploye":"E9"}
            envoi-par-annee-mois-matricule-fonctionnaire     | {"annee":2024,"mois":11,"matricule":"M123"}             | {"annee":2024,"mois":11}
            envoi-par-annee-mois-adresse-email               | {"annee":2024,"mois":11,"adresseEmail":"a@finances.ci"} | {"mois":11,"adresseEmail":"a@finances.ci"}
            envoi-par-annee-mois-adresse-email-fonctionnaire | {"annee":2024,"mois":11,"adresseEmail":"a@finances.ci"} | {"annee":2024,"adresseEmail":"a@finances.ci"}
            """)
    void payslipPathsAnswerWithTheValuesSentAndRejectAMissingField(String path, String json, String incompleteJson) {
        // The full path is PayslipService.PATH, a slash, then the row's path, e.g. PATH +
        // "/importation-un".
        Response response = post(PayslipService.PATH + "/" + path, json);
        assertEquals(200, response.getStatus());
        String message = response.readEntity(IdentifiableResponseDto.class).getMessage();
        // Every value of the complete body, parsed into a Map, must occur in the message. For the
        // third row these are 2024, 11 and M123.
        for (Object value : JsonbBuilder.create().fromJson(json, Map.class).values())
            assertTrue(message.contains(value.toString()), message);

        // The incomplete body must be refused with 400, since the stub validates before building
        // any answer.
        assertEquals(400, post(PayslipService.PATH + "/" + path, incompleteJson).getStatus());
    }

    @Test
    void periodIsCreatedAndRejectedWithoutItsYear() {
        // The period path answers 201 rather than 200, because PeriodServiceStub passes CREATED as
        // the status.
        Response response = post("periodes/", "{\"idGroupe\":\"G1\",\"annee\":2024}");
        assertEquals(201, response.getStatus());
        assertNotNull(response.readEntity(PeriodService.CreationResponseDto.class).getIdentifier());

        // Leaving out annee must give 400 from the same validation step.
        assertEquals(400, post("periodes/", "{\"idGroupe\":\"G1\"}").getStatus());
    }
}
