package id.gardabex.data.health.certificate;

import id.gardabex.utils.data.csr.Subject;

/**
 * The issuer's name, the same CN-keyed name as a Subject.
 */
public class Issuer extends Subject {
}
