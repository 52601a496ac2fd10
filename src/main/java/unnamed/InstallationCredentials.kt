/*
 * Pairs a nullable installation id with a nullable auth token.
 */
package unnamed

data class InstallationCredentials(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
