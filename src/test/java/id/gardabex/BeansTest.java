/*
 * Checks with Jackson that the CSR, client CSR and both certificate beans read JSON with their
 * capitalised property names and write it back as the same tree. A renamed, dropped or extra
 * property fails the test. Shared fragments build each document.
 */
package id.gardabex;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import id.gardabex.data.health.certificate.Certificate;
import id.gardabex.utils.clent.ClientCsr;
import id.gardabex.utils.data.csr.Csr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeansTest {
  private final ObjectMapper mapper = new ObjectMapper();

  /** Reads the JSON (single quotes for double) into the bean and checks that it writes back the same fields. */
  private <T> void roundTrip(String json, Class<T> type) throws Exception {
    // Quotes are swapped so the JSON can be written in Java strings without escapes, which means
    // no value may contain an apostrophe.
    json = json.replace('\'', '"');
    T bean = mapper.readValue(json, type);
    // Parsed trees are compared, so field order and spacing don't matter, but a field written out
    // that the input lacked, such as a default or null, still fails.
    assertEquals(mapper.readTree(json), mapper.readTree(mapper.writeValueAsString(bean)));
  }

  @Test
  public void csrsAndCertificatesReadIntoTheirBeansAndWriteBack() throws Exception {
    String subject = "'Subject':{'CN':'Jo Bloggs'},'SubjectKey':'MCowBQYDK2VwAyEA','IssueDateTime':'2021-05-01T10:00:00Z'";
    String claims = "'Claims':{'HealthTestRecordSurname':{'PrivateHash':'h1','PrivateShare':'s1','Data':'Bloggs'},"
        + "'HealthTestRecordResult':{'Data':'negative'},'HealthTestRecordDateOfTest':{'Data':'2021-04-30'}}";
    String dates = "'NotBefore':'2021-05-01','NotAfter':'2022-05-01','SerialNumber':'42','Issuer':{'CN':'Health CA'},"
        + "'AuthorityKey':'AK','AuthorityKeyIdentifier':'AKI','SubjectKeyIdentifier':'SKI','KeyUsage':['digitalSignature'],";

    roundTrip("{'Version':1," + subject + ",'Attributes':{'Reason':['travel'],'Retention':['P30D']},"
        + "'Verifications':[{'Artefact':'passport','Level':2}]}", Csr.class);

    roundTrip("{'Version':1," + subject + ",'Payload':'cGF5','Signature':'c2ln',"
        + "'Verifications':[{'Artefact':'passport','Country':'GBR','Level':2," + claims + "}]}", ClientCsr.class);

    // Both certificate classes share a simple name, so this one is written in full; the imported
    // one also takes BasicConstraints and Attributes.
    roundTrip("{" + dates + subject
        + ",'RawCertificate':'UkFX','Verifications':[{'Artefact':'passport','Level':3," + claims + "}]}",
        id.gardabex.utils.data.certificate.Certificate.class);

    roundTrip("{" + dates + subject + ",'BasicConstraints':0,'Attributes':{'Reason':['travel']},"
        + "'RawCertificate':'UkFX','Verifications':[{'Artefact':'test','Country':'GBR','Level':1," + claims + "}]}",
        Certificate.class);
  }
}
