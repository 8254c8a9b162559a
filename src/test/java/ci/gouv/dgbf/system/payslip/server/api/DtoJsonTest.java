/*
 * Checks that PayslipDto and PeriodDto are read from and written to JSON under the French keys in
 * the literals, so that each JSON key ends up in the expected getter.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import org.junit.jupiter.api.Test;

class DtoJsonTest {

    private final Jsonb jsonb = JsonbBuilder.create();

    @Test
    void dtosAreReadAndWrittenUnderTheirFrenchNames() {
        String payslipJson = "{\"employe\":\"KOFFI Jean\",\"idFichier\":\"F1\",\"periode\":\"Janvier 2024\"}";
        PayslipDto payslip = jsonb.fromJson(payslipJson, PayslipDto.class);
        assertEquals("KOFFI Jean", payslip.getEmployeeAsString());
        assertEquals("Janvier 2024", payslip.getPeriodAsString());
        assertEquals("F1", payslip.getFileIdentifier());
        // Comparing whole strings works because JSON-B writes properties in lexicographical order
        // by default and leaves out null ones. That is why each literal lists its keys
        // alphabetically (employe, idFichier, periode; annee, chaineStatut) and sets no other
        // property.
        assertEquals(payslipJson, jsonb.toJson(payslip));

        String periodJson = "{\"annee\":2024,\"chaineStatut\":\"Ouverte\"}";
        PeriodDto period = jsonb.fromJson(periodJson, PeriodDto.class);
        assertEquals(2024, period.getYear());
        assertEquals("Ouverte", period.getStatusAsString());
        assertEquals(periodJson, jsonb.toJson(period));
    }
}
