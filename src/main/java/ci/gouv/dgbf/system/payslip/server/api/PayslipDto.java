/*
 * JSON view of a payslip that adds display strings for its employee and period, and the identifier
 * of its file, to the identity, code and audit fields of the base DTO. The JSON_* constants hold
 * the French wire names. The request DTOs in PayslipService reuse several of them, so payslips and
 * requests agree on names such as annee and mois.
 */
package ci.gouv.dgbf.system.payslip.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class PayslipDto extends AbstractIdentifiableCodableAuditableDto implements Serializable {

    @JsonbProperty(JSON_EMPLOYEE_AS_STRING)
    private String employeeAsString;

    @JsonbProperty(JSON_PERIOD_AS_STRING)
    private String periodAsString;

    @JsonbProperty(JSON_FILE_IDENTIFIER)
    private String fileIdentifier;

    public static final String JSON_PERIOD_IDENTIFIER = "idPeriode";
    public static final String JSON_PERIOD_AS_STRING = "periode";
    public static final String JSON_YEAR = "annee";
    public static final String JSON_MONTH = "mois";

    public static final String JSON_EMPLOYEE_IDENTIFIER = "idEmploye";
    public static final String JSON_EMPLOYEE_AS_STRING = "employe";
    public static final String JSON_REGISTRATION_NUMBER = "matricule";

    public static final String JSON_EMAIL_ADDRESS = "adresseEmail";

    public static final String JSON_FILE_IDENTIFIER = "idFichier";
}
