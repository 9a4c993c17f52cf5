package id.gardabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.WritableNativeMap;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.gardabex.data.health.certificate.Certificate;
import id.gardabex.models.MailIntentData;
import id.gardabex.utils.clent.ClientCsr;
import id.gardabex.utils.data.csr.Csr;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {
  private final ObjectMapper mapper = new ObjectMapper();

  /** Reads the JSON (single quotes for double) into the bean and checks that it writes back the same fields. */
  private <T> T roundTrip(String json, Class<T> type) throws Exception {
    json = json.replace('\'', '"');
    T bean = mapper.readValue(json, type);
    assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(bean)));
    return bean;
  }

  @Test
  public void csrsAndCertificatesReadIntoTheirBeansAndWriteBack() throws Exception {
    String subject = "'Subject':{'CN':'Jo Bloggs'},'SubjectKey':'MCowBQYDK2VwAyEA','IssueDateTime':'2021-05-01T10:00:00Z'";
    String claims = "'Claims':{'HealthTestRecordSurname':{'PrivateHash':'h1','PrivateShare':'s1','Data':'Bloggs'},"
        + "'HealthTestRecordResult':{'Data':'negative'},'HealthTestRecordDateOfTest':{'Data':'2021-04-30'}}";
    String dates = "'NotBefore':'2021-05-01','NotAfter':'2022-05-01','SerialNumber':'42','Issuer':{'CN':'Health CA'},"
        + "'AuthorityKey':'AK','AuthorityKeyIdentifier':'AKI','SubjectKeyIdentifier':'SKI','KeyUsage':['digitalSignature'],";

    Csr csr = roundTrip("{'Version':1," + subject + ",'Attributes':{'Reason':['travel'],'Retention':['P30D']},"
        + "'Verifications':[{'Artefact':'passport','Level':2}]}", Csr.class);
    assertEquals("Jo Bloggs", csr.getSubject().getCN());
    assertEquals(List.of("travel"), csr.getAttributes().getReason());

    ClientCsr client = roundTrip("{'Version':1," + subject + ",'Payload':'cGF5','Signature':'c2ln',"
        + "'Verifications':[{'Artefact':'passport','Country':'GBR','Level':2," + claims + "}]}", ClientCsr.class);
    assertEquals("GBR", client.getVerifications().get(0).getCountry());

    id.gardabex.utils.data.certificate.Certificate certificate = roundTrip("{" + dates + subject
        + ",'RawCertificate':'UkFX','Verifications':[{'Artefact':'passport','Level':3," + claims + "}]}",
        id.gardabex.utils.data.certificate.Certificate.class);
    assertEquals("Health CA", certificate.getIssuer().getCN());
    assertEquals("Bloggs", certificate.getVerifications().get(0).getClaims().getHealthTestRecordSurname().getData());

    Certificate health = roundTrip("{" + dates + subject + ",'BasicConstraints':0,'Attributes':{'Reason':['travel']},"
        + "'RawCertificate':'UkFX','Verifications':[{'Artefact':'test','Country':'GBR','Level':1," + claims + "}]}",
        Certificate.class);
    assertEquals("Jo Bloggs", health.getSubject().getCN());
    assertEquals("negative", health.getVerifications().get(0).getClaims().getHealthTestRecordResult().getData());
    assertTrue(health.getIssuer().getAdditionalProperties().isEmpty());
  }

  @Test
  public void mailDataFromJavaScript() {
    WritableNativeMap map = new WritableNativeMap();
    map.putString("messageRecipient", "jo@example.com");
    map.putString("messageCc", "office@example.com");
    map.putString("messageBody", "<p>Report attached</p>");
    map.putString("messageSubject", "Report");
    map.putBoolean("isHTML", true);
    MailIntentData mail = new MailIntentData(map);
    assertEquals(List.of("jo@example.com"), mail.recipientList);
    assertEquals(List.of("office@example.com"), mail.ccList);
    assertEquals("<p>Report attached</p>", mail.messageBody);
    assertEquals("Report", mail.subject);
    assertTrue(mail.isHTML);
  }
}
