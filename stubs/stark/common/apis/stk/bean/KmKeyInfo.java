// Stand-in for the stark framework's API key info.
package stark.common.apis.stk.bean;

public class KmKeyInfo {
}
