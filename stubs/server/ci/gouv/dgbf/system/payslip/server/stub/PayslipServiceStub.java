// Stand-in for the payslip server, which cannot be had here: it checks each request as the server
// would, then answers what the server would have imported or sent, and for whom, doing neither.
package ci.gouv.dgbf.system.payslip.server.stub;

import ci.gouv.dgbf.extension.server.service.api.response.AbstractIdentifiableResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.payslip.server.api.PayslipService;

import jakarta.validation.Validation;
import jakarta.validation.Validator;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.UUID;
import java.util.stream.Collectors;

public class PayslipServiceStub implements PayslipService {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    @Override
    public Response importOne(ImportOneRequestDto request) {
        return answer(request, Response.Status.OK, new IdentifiableResponseDto(), String.format("Bulletin de la période %s de l'employé %s importé"
                , request.getPeriodIdentifier(), request.getEmployeeIdentifier()));
    }

    @Override
    public Response sendByPeriodByEmployee(SendByPeriodByEmployeeRequestDto request) {
        return answer(request, Response.Status.OK, new IdentifiableResponseDto(), String.format("Bulletin de la période %s envoyé à l'employé %s"
                , request.getPeriodIdentifier(), request.getEmployeeIdentifier()));
    }

    @Override
    public Response sendByYearByMonthByFunctionaryRegistrationNumber(SendByYearByMonthByFunctionaryRegistrationNumberRequestDto request) {
        return answer(request, Response.Status.OK, new IdentifiableResponseDto(), String.format("Bulletin du mois %s/%s envoyé au fonctionnaire de matricule %s"
                , request.getMonth(), request.getYear(), request.getRegistrationNumber()));
    }

    @Override
    public Response sendByYearByMonthByEmailAddress(SendByYearByMonthByEmailAddressRequestDto request) {
        return answer(request, Response.Status.OK, new IdentifiableResponseDto(), String.format("Bulletin du mois %s/%s envoyé à l'adresse email %s"
                , request.getMonth(), request.getYear(), request.getEmailAddress()));
    }

    @Override
    public Response sendByYearByMonthByFunctionaryEmailAddress(SendByYearByMonthByFunctionaryEmailAddressRequestDto request) {
        return answer(request, Response.Status.OK, new IdentifiableResponseDto(), String.format("Bulletin du mois %s/%s envoyé au fonctionnaire d'adresse email %s"
                , request.getMonth(), request.getYear(), request.getEmailAddress()));
    }

    static Response answer(Object request, Response.Status status, AbstractIdentifiableResponseDto response, String message) {
        String violations = VALIDATOR.validate(request).stream().map(violation -> violation.getPropertyPath() + " " + violation.getMessage())
                .sorted().collect(Collectors.joining("\n"));
        if (!violations.isEmpty())
            return Response.status(Response.Status.BAD_REQUEST).type(MediaType.TEXT_PLAIN).entity(violations).build();
        return Response.status(status).entity(response.setIdentifier(UUID.randomUUID().toString()).setMessage(message)).build();
    }
}
