/*
 * Declares a member contract exposing modifier flags, a name, a signature string and a value typed
 * T.
 */
package reflect

public interface KMember<T> : KMemberBase, KAnnotatedElement, KClassifier {
    public abstract val isAbstract: Boolean
    public abstract val isExternal: Boolean

    public abstract val isConst: Boolean

    public abstract val name: String
    public abstract val signature: String
    public abstract val value: T
}
