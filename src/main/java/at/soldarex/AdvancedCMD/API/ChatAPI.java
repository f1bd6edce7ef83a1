/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package at.soldarex.AdvancedCMD.API;

public class ChatAPI {

}
