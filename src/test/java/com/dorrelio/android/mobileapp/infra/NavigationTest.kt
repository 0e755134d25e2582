/*
 * Checks the app's navigation graph against the generated Safe-Args Directions classes, and runs
 * one real navigation. The first test gathers every destination in the graph and its nested graphs
 * and keys each by the Directions class name it would give. It then calls every public factory on
 * each Directions companion with placeholder arguments. For each action it checks that the source
 * destination can resolve the action to a destination, and that the target declares every argument
 * the action carries. The second test taps a city on the main tab and checks that the tour list
 * opens with that city as its argument.
 */
package com.dorrelio.android.mobileapp.infra

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.tour.list.SearchListFragmentArgs
import com.dorrelio.android.mobileapp.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import sun.misc.Unsafe
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/** The app's graph holds every Safe-Args action with its destination; an action with arguments runs. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The NavHostFragment sits in the activity's R.id.appNavigation container.
     */
    private fun navController(activity: AppCompatActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.appNavigation) as NavHostFragment).navController

    @Test
    fun everyDirectionsActionIsInTheGraphWithItsDestination() {
        // The stub is started before the launch, so the app's first requests reach it.
        StubBackend.start()
        val activity = launchApp().get() as AppCompatActivity
        val graph = navController(activity).graph
        // Walks the graph level by level, where each level holds the children of the graphs in the
        // level before, and stops at the first empty level; a root with A, B and a nested graph G
        // holding C gives [root], [A, B, G], [C].
        val nodes = generateSequence(listOf<NavDestination>(graph)) { level -> level.filterIsInstance<NavGraph>().flatMap { it.toList() } }
            .takeWhile { it.isNotEmpty() }.flatten().toList()
        // a Directions class belongs to the destination of its class, or to the graph of its name (MainNavigation...)
        val sources = nodes.associateBy { node ->
            (node as? FragmentNavigator.Destination)?.className?.substringAfterLast('.')
                ?: (node as? DialogFragmentNavigator.Destination)?.className?.substringAfterLast('.')
                ?: activity.resources.getResourceEntryName(node.id).split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
        }
        val root = File("src/main/java")
        // The file path under src/main/java becomes a class name, so
        // ".../tour/list/SearchListFragmentDirections.kt" loads
        // "...tour.list.SearchListFragmentDirections".
        val directions = root.walk().filter { it.name.endsWith("Directions.kt") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".kt").replace('/', '.')) }.toList()
        val faults = directions.flatMap { cls ->
            val source = sources[cls.simpleName.removeSuffix("Directions")] ?: return@flatMap listOf("${cls.simpleName}: no source destination")
            // The action factories are on the Kotlin companion object, which is read from its
            // static Companion field.
            val companion = cls.getField("Companion").get(null)
            // Synthetic methods are filtered out so that only the declared public factories are
            // called.
            companion.javaClass.declaredMethods.filter { Modifier.isPublic(it.modifiers) && !it.isSynthetic }.map { method ->
                val action = method.invoke(companion, *method.parameterTypes.map(::sample).toTypedArray()) as NavDirections
                // NavDestination.getAction also searches the parent graphs, so an action declared
                // on an enclosing graph is found too; its destination id is then matched against
                // the gathered nodes.
                val target = source.getAction(action.actionId)?.destinationId?.let { id -> nodes.firstOrNull { it.id == id } }
                // Arguments declared on the target, or on the start destination when the target is
                // a graph, are subtracted; an action carrying {tourId, city} to a target declaring
                // only {tourId} leaves {city} missing.
                val missing = action.arguments.keySet() - (target as? NavGraph)?.findNode(target.startDestinationId)?.arguments?.keys.orEmpty() -
                    target?.arguments?.keys.orEmpty()
                when {
                    target == null -> "${cls.simpleName}.${method.name}: no action or destination from ${source.displayName}"
                    missing.isNotEmpty() -> "${cls.simpleName}.${method.name}: ${target.displayName} lacks arguments $missing"
                    else -> null
                }
            }.filterNotNull()
        }
        // The lower bound catches a walk that finds too few Directions files, which would
        // otherwise pass with no faults.
        assertTrue(directions.size > 60)
        assertEquals("", faults.joinToString("\n"))
    }

    @Test
    fun popularCityOnTheMainTabOpensItsTourList() {
        StubBackend.start()
        val activity = launchApp().get() as AppCompatActivity
        val navController = navController(activity)
        // The city tile only appears once the main screen has loaded its data from the stub, so
        // the test waits for both the destination and the text.
        settle { navController.currentDestination?.id == R.id.mainScreenFragment && viewWithText(activity.window.decorView, "Barcelona") != null }
        tapText(activity, "Barcelona")
        assertEquals(R.id.searchListFragment, navController.currentDestination?.id)
        // The arguments of the current back stack entry are read through the generated Args class,
        // which also checks that their types match.
        assertEquals("Barcelona", SearchListFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).city.name)
    }

    /** A value for a Safe-Args parameter of [type]: only the action id and the argument names are read from it. */
    private fun sample(type: Class<*>): Any? = when {
        // Any string is enough, because only the action id and the argument keys are read.
        type == String::class.java -> "x"
        type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        type.isEnum -> type.enumConstants[0]
        // The proxy returns null from every method of the interface.
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null }
        else -> unsafe.allocateInstance(type)
    }

    /**
     * Unsafe is read from its private theUnsafe field; allocateInstance builds objects without
     * running any constructor, so Parcelable or Serializable arguments need no real values.
     */
    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
}
