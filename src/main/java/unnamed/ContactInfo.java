/*
 * Is a plain result holder that getContactInfo fills in. It has no logic, and status defaults to 0
 * until a contact match sets it.
 */
package unnamed;

/**
 * What the contacts provider knows of one number: address (also displayName) is the contact's
 * name, or the number when no contact has it; name is the number itself; status is 1 for a saved
 * contact and 0 otherwise.
 */
public final class ContactInfo {

    public String address;
    public String displayName;
    public String name;
    public String photo;
    public String email;
    public int status;
}
