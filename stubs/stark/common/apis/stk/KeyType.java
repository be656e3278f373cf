// Stand-in for the stark framework's API key types.
package stark.common.apis.stk;

public enum KeyType {
    BD_SSG_MC
}
