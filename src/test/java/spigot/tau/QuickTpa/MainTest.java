/*
 * Drives the plugin through the stub server's main. Each test feeds a script of join, quit and
 * command lines on standard input, then compares everything printed. Every script first joins Al
 * and Bo and has Al ask to teleport to Bo, so the expected output always starts with asked.
 */
package spigot.tau.QuickTpa;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    String asked = "[to Bo] §eAl asks to tp.\n[to Bo] §eType §a/tpaccept\n[to Al] §aSent to Bo.\n";
    String none = "[to Bo] §cNo request.\n";

    void check(String in, String out) throws Exception {
        // Removes any config left in the data folder by an earlier run.
        new java.io.File("plugins/QuickTpa/config.yml").delete();
        System.setIn(new java.io.ByteArrayInputStream(("join Al\njoin Bo\nAl /tpa Bo\n" + in).getBytes()));
        var b = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(b, true, "UTF-8"));
        Bukkit.main(null);
        assertEquals(asked + out, b.toString("UTF-8"));
    }

    @Test
    public void tpa() throws Exception {
        check("Al /tpa Bo\nAl /tpa\nAl /tpa Cy\nconsole /tpa Al\n", "[to Al] §cAlready sent.\n[to Al] §cName a player.\n"
                + "[to Al] §cCy is offline.\n[to console] §bYou canne tp console sir!\n");
    }

    @Test
    public void tpaccept() throws Exception {
        check("Bo /tpaccept\nAl /tpa Bo\nquit Bo\njoin Bo\nBo /tpaccept\nAl /tpa Bo\nquit Al\nBo /tpaccept\n",
                "Al is teleported to Bo\n" + asked + none + asked + none);
    }
}
