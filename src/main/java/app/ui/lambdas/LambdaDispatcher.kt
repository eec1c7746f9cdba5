/*
 * Implements a single zero-argument function object that can do many unrelated small jobs, chosen
 * by an integer kind fixed at construction. invoke switches on kind and casts the captured
 * receiver and argument to the types that branch expects. It returns that branch's value: Unit for
 * branches run only for their effects, and null where a branch yields nothing. The branches cover
 * Kotlin reflection descriptor and type work, sorting of runtime permission results, listener
 * removal, fragment transition logging, a preferences file path and annotation text. A kind paired
 * with captured values of the wrong types fails only when invoke runs, with a ClassCastException.
 */
package app.ui.lambdas

import app.popup.PermissionCallback
import app.popup.PermissionRequester

import app.ipc.Listener
import app.ipc.ListenerHolder

import app.preferences.PreferenceName

import app.format.MapEntryFormatter

import app.reflection.ReflectionLambdas

import r0.j_2
import r0.l_2

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.d_2
import androidx.fragment.app.p_2
import androidx.lifecycle.S_2

import java.io.File

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.E_2
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite

import org.koin.core.parameter.ParametersHolder

import java.util.ArrayList

/**
 * Function0 whose behaviour is chosen by [kind]; [receiver] and [argument] are the values it captured.
 */
@Suppress(
    "USELESS_CAST",
    "CAST_NEVER_SUCCEEDS",
    "UNUSED_PARAMETER"
)
/**
 * Any kind outside 0 to 17 falls through to the else branch, which reads receiver as a
 * LazyJavaResolverContext and argument as a JavaAnnotationDescriptor.
 */
class LambdaDispatcher(val kind: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a kind 17 instance with navigator as receiver and fragment as argument, so invoke
     * later walks the navigator's entries on behalf of that fragment.
     */
    constructor(fragment: Fragment, entry: j_2, navigator: l_2) : this(17, navigator, fragment)

    /**
     * Builds a kind 14 instance with navigator as receiver and entry as argument, so invoke hands
     * that entry to the navigator's e method.
     */
    constructor(navigator: l_2, entry: j_2, flag: Boolean) : this(14, navigator, entry)

    /**
     * No state is kept between calls, so the result depends only on the captured pair and what
     * they hold at call time.
     */
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                val annotations = (argument as ClassOrPackageFragmentDescriptor).annotations
                // Kinds 0 and 1 make the same call on the resolver context: kind 0 first takes the
                // annotations from a class or package fragment descriptor, while kind 1 receives
                // them directly as argument.
                return (receiver as LazyJavaResolverContext).let { it.a.q.b(it.d.value, annotations) }
            }
            1 -> { return (receiver as LazyJavaResolverContext).let { it.a.q.b(it.d.value, argument as Annotations) } }
            // A new package fragment is constructed on every call, and nothing is cached here, so
            // each call returns a distinct object.
            2 -> { return (receiver as LazyJavaPackageFragmentProvider).let { LazyJavaPackageFragment(it.a, argument as JavaPackage) } }
            // Runs only for its effect through the resolver components and always returns null.
            3 -> { (receiver as LazyJavaResolverContext).a.b.c((argument as LazyJavaPackageScope).o.E); return null }
            4 -> {
                // Sorts the permission results into granted, denied and permanently denied ones
                (argument as Map<*, *>).let { map ->
                    (receiver as PermissionRequester)
                        .let {
                            // When the requester is not ready, the results are ignored and the
                            // branch still returns Unit.
                            if (it.isReady()) {
                                it.pb.let { s ->
                                    s.grantedPermissions.clear()
                                    val showRationale = ArrayList<String>(); val denied = ArrayList<String>()
                                    // Example: results {CAMERA=true, MIC=false}, with a rationale
                                    // still allowed for MIC, put CAMERA in granted and MIC in both
                                    // showRationale and deniedPermissions.
                                    for ((permission, isGranted) in map) {
                                        permission as String
                                        if (isGranted as Boolean) {
                                            s.grantedPermissions.add(permission)
                                            s.deniedPermissions.remove(permission)
                                            s.permanentlyDeniedPermissions.remove(permission)
                                        } else {
                                            // A refusal that would still show a rationale counts
                                            // as plain denied; a refusal without one is filed as
                                            // permanently denied and taken out of the denied set.
                                            if (it.shouldShowRequestPermissionRationale(permission)) {
                                                showRationale.add(permission); s.deniedPermissions.add(permission)
                                            } else {
                                                denied.add(permission); s.permanentlyDeniedPermissions.add(permission); s.deniedPermissions.remove(permission)
                                            }
                                        }
                                    }
                                    // Every refused permission is checked again against the live
                                    // grant state, because a permission may now be granted even
                                    // though this result map reported it refused.
                                    ArrayList<String>().apply {
                                        addAll(s.deniedPermissions); addAll(s.permanentlyDeniedPermissions)
                                        for (perm in this) {
                                            if (ContextCompat.checkSelfPermission(it.requireContext(), perm) ==
                                                PackageManager.PERMISSION_GRANTED) {
                                                s.deniedPermissions.remove(perm); s.grantedPermissions.add(perm)
                                            }
                                        }
                                    }
                                    // Completion is judged by count alone: once the granted count
                                    // equals the requested count, the task finishes with no
                                    // explanation step.
                                    if (s.grantedPermissions.size == s.requestedPermissions.size) { it.task.finish() }
                                    else {
                                        // The explain callback runs only if at least one refusal
                                        // still allows a rationale; it gets a copy of the denied
                                        // set, and this round's permanently denied permissions are
                                        // queued in forwardPermissions.
                                        if (s.explainCallback != null && showRationale.isNotEmpty()) {
                                            s.explainCallback!!.explain(it.task.callback as PermissionCallback, ArrayList<String>(s.deniedPermissions))
                                            s.forwardPermissions.addAll(denied)
                                            // The task stays open while the explanation is pending
                                            if (!s.waitingForExplanation) it.task.finish()
                                        } else it.task.finish()
                                        // The waiting flag is cleared after every round that is
                                        // not complete, so the next delivery starts with it unset.
                                        s.waitingForExplanation = false
                                    }
                                }
                            }
                            return Unit
                        }
                }
            }
            5 -> {
                // Forces the lazily wrapped type by invoking its stored computation, then passes
                // the resulting marker to the refiner.
                val marker = (argument as LazyWrappedType).C.invoke() as KotlinTypeMarker
                return (receiver as KotlinTypeRefiner).f(marker)
            }
            6 -> {
                // A null list is treated as empty and gives an empty result; otherwise each
                // element is refined with the captured refiner, in order.
                return ((receiver as NewCapturedTypeConstructor).e.value as List<*>? ?: emptyList<Any?>())
                    .map { type -> (type as UnwrappedType).T0(argument as KotlinTypeRefiner) }
            }
            // Removal and the emptiness check happen under the registry lock, so listening stops
            // only when the last listener leaves; removing a listener that is not registered
            // changes nothing.
            7 -> { (receiver as ListenerHolder).registry.let { r -> synchronized(r.lock) {
                if (r.listeners.remove(argument as Listener) && r.listeners.isEmpty()) r.stopListening()
            } }; return Unit }
            8 -> {
                // The verbose message is written only when that level is enabled for the tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Animating to start")
                }
                (receiver as p_2).apply {
                    // q must be non-null here; a null value throws NullPointerException before
                    // anything is passed to f.
                    f.d(q!!, d_2(1, this, argument as ViewGroup))
                }
                return Unit
            }
            // Adds the value to the parameters holder and returns whatever add returns.
            9 -> { return (receiver as ParametersHolder).add(argument as S_2) }
            // Resolves the location under the application context's files directory, so every
            // Context of the same app yields the same directory.
            10 -> { return (receiver as Context)
                .let {
                    val fileName = Intrinsics.stringPlus(".preferences_pb", (argument as PreferenceName).name)
                    File(it.applicationContext.filesDir, Intrinsics.stringPlus(fileName, "datastore/"))
                } }
            11 -> {
                // Finds the single descriptor in the function's container whose mapped JVM
                // signature equals the stored one; zero matches or several matches raise a
                // reflection error.
                return (receiver as KFunctionImpl)
                    .let { kf ->
                        kf.G.let { container ->
                            val name = argument as String
                            val signature = kf.H
                            val possibleFunctions: Collection<*>
                            val result: MutableList<Any?>
                            // The name "<init>" selects constructors; any other name is looked up
                            // as member functions with that name.
                            if (name == "<init>") {
                                possibleFunctions = container.D().toMutableList()
                                result = ArrayList<Any?>()
                                for (element in possibleFunctions) {
                                    element as ConstructorDescriptor
                                    val elementSignature =
                                        if (!element.N()) RuntimeTypeMapper.c(element).a()
                                        else {
                                            // On this path the mapped signature must start with
                                            // constructor-impl and end with )V, or an
                                            // IllegalArgumentException naming the element is
                                            // thrown; the final V is then replaced by text built
                                            // from the containing class's fully qualified name.
                                            if (InlineClassesUtilsKt.c(element.containingDeclaration)) {
                                                val function = RuntimeTypeMapper.c(element).a()
                                                if (!function.startsWith("constructor-impl") ||
                                                    !function.endsWith(")V")
                                                    ) throw IllegalArgumentException(
                                                    "Invalid signature of $element: $function"
                                                )
                                                function.removeSuffix("V") + ClassMapperLite.b(
                                                    DescriptorUtilsKt.f(element.containingDeclaration)!!.asString()
                                                )
                                            } else RuntimeTypeMapper.c(element).a()
                                        }
                                    // Plain string equality is used, so every character of the
                                    // signature must match.
                                    if (elementSignature == signature) result.add(element)
                                }
                            } else {
                                possibleFunctions = container.E(Name.h(name))
                                result = ArrayList<Any?>()
                                for (element in possibleFunctions) {
                                    if (RuntimeTypeMapper.c(element as FunctionDescriptor).a() == signature)
                                        result.add(element)
                                }
                            }
                            // An ambiguous match fails just as a missing one does; the message
                            // lists every candidate under that name, or says no members were found
                            // when there were none.
                            if (result.size != 1) {
                                val members = possibleFunctions.joinToString("\n", transform = ReflectionLambdas.describeMember)
                                throw KotlinReflectionInternalError(
                                    "Function '$name' (JVM signature: $signature)" + " not resolved in $container:"
                                            + (if (members.length == 0) " no members found" else
                                        "\n" + members)
                                    )
                            }
                            // The size check above leaves exactly one match here.
                            result.single() as FunctionDescriptor
                        }
                    }
                }
            12 -> {
                // A null class lookup or a null header gives a null facade name and therefore a
                // null result.
                val header = ((receiver as E_2).c.invoke() as ReflectKotlinClass?)?.b
                val facadeName =
                    if (header != null && header.a == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) header.f else null
                // For a multifile class part with a non-empty facade name, the slashes are turned
                // into dots (a/b/CKt becomes a.b.CKt) and that class is loaded through the class
                // loader reached from the package.
                return if (facadeName != null && facadeName.length > 0)
                    (argument as KPackageImpl).D.classLoader.loadClass(facadeName.replace('/', '.'))
                else null
            }
            // Produces an @, the class's canonical name, then the map entries in parentheses
            // separated by ", "; for example, a class x.Ann with an empty map gives @x.Ann().
            13 -> { return StringBuilder()
                .apply {
                    append('@'); append((receiver as Class<*>).canonicalName)
                    (argument as Map<*, *>).entries.joinTo(
                        this, ", ", "(", ")", transform = MapEntryFormatter.INSTANCE
                    )
                }
                .toString()
            }
            14 -> { val entry = argument as j_2; (receiver as l_2).e(entry); return Unit }
            15 -> { return (receiver as JvmBuiltInClassDescriptorFactory)
                .run {
                    // Builds an abstract interface descriptor with a single supertype, then passes
                    // M0 a CloneableClassScope over the same storage manager, an empty set and
                    // null.
                    ClassDescriptorImpl(b.invoke(a) as DeclarationDescriptor, JvmBuiltInClassDescriptorFactory.g, Modality.ABSTRACT,
                        ClassKind.INTERFACE, listOf(a.u().e()), argument as StorageManager
                    ).apply {
                        M0(CloneableClassScope(argument as StorageManager, this), emptySet(), null)
                    }
                }
            }
            16 -> { return (receiver as LazyJavaClassDescriptor).run {
                // Constructs a new Java class descriptor whose resolver context wraps a fresh
                // JavaResolverComponents, filled by copying 22 values one by one, under the same
                // containing declaration, with the argument descriptor as the last constructor
                // argument.
                LazyJavaClassDescriptor(
                    LazyJavaResolverContext(
                        JavaResolverComponents(
                            L.a.a, L.a.b, L.a.c, L.a.d, L.a.e, L.a.f, L.a.h, L.a.i, L.a.j, L.a.k, L.a.l, L.a.m,
                            L.a.n, L.a.o, L.a.p, L.a.q, L.a.r, L.a.s, L.a.t, L.a.u, L.a.v, L.a.w),
                        L.b, L.c), containingDeclaration, J, argument as ClassDescriptor) } }
            17 -> { (receiver as l_2).let {
                // Every entry in the list held by it.f.t is passed to it.b; the verbose log line
                // names the fragment whose view model was cleared.
                for (entry in it.f.t.value) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment ${argument as Fragment?} viewmodel being cleared")
                    }
                    it.b(entry)
                }
            }; return Unit }
            else -> { return (receiver as LazyJavaResolverContext).a.o.u()
                .i((argument as JavaAnnotationDescriptor).a).defaultType }
        }
    }
}
