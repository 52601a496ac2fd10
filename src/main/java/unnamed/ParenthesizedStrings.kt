package unnamed

/**
 * Returns true if this string equals [other], or if it is wrapped in a single
 * outer pair of parentheses whose inner content matches [other].
 */
fun String.isParenthesizedEqual(other: String?): Boolean {
    if (this == other) {
        return true
    }
    if (this.isEmpty()) {
        return false
    }
    var balance = 0
    var index = 0
    for (ch in this) {
        // The first character must be '('.
        if (index++ == 0 && ch != '(') {
            return false
        }
        if (ch == '(') ++balance
        else if (ch == ')') {
            --balance
            // The outer pair must close at the last character, so "(a)(b)" is rejected while
            // "(a(b))" continues.
            if (balance == 0 && index != this.length) {
                return false
            }
        }
    }
    // A nonzero balance, as in "((a)", fails here.
    return balance == 0 && substring(1, length - 1).trim().toString() == other
}
