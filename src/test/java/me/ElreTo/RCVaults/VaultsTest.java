package me.ElreTo.RCVaults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Host;

public class VaultsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Returns all output, both player messages and Host error lines; the plug-in is disabled when
	 * the script ends, so anything it saves on disable is on disk once this returns.
	 */
	private String run(String... lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Host.run(folder.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	/**
	 * Grants the command and vault 1, which is enough for a player to open a first vault.
	 */
	private static String join(String name)
	{
		return "join " + name + "\nperm " + name + " rcvaults.cmd.vault\nperm " + name + " rcvaults.vault.1.unlocked";
	}

	private File file(String path)
	{
		return new File(folder.getRoot(), "plugins/RCVaults/" + path);
	}

	private void writeConfig(String text) throws Exception
	{
		file("").mkdirs();
		Files.write(file("config.yml").toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Paths such as items1.4 are checked as vault 1, slot 4, matching the clicks the tests make.
	 */
	private ItemStack saved(String name, String path) throws Exception
	{
		YamlConfiguration config = new YamlConfiguration();
		config.load(file("vaults/" + UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)) + ".yml"));
		return config.getItemStack(path);
	}

	/**
	 * The limit -1 keeps trailing empty strings, so a match at the very end still counts: "ab ab "
	 * split on "ab" gives three parts, so the count is 2. The part is a regex, which is why
	 * callers escape brackets.
	 */
	private static int count(String text, String part)
	{
		return text.split(part, -1).length - 1;
	}

	@Test
	public void enableCopiesTheDefaultConfigAndReadsIt() throws Exception
	{
		run("stop");
		String config = new String(Files.readAllBytes(file("config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("prefix: '&8[&3RC&8]'") && config.contains("disableShulkers: false"));
		// The second run must read the edited file: & codes come out as § codes, and replacing
		// '&9' turns the §9 vault title into §2.
		writeConfig(config.replace("&8[&3RC&8]", "&6[V]").replace("'&9'", "'&2'"));
		String out = run(join("Ann"), "Ann /vault", "Ann /vault 5");
		assertTrue(out.contains("[Ann] opens §2Vault 1: Ann\n"));
		assertTrue(out.contains("[Ann] §6[V]§7 You do not have access to vault 5\n"));
	}

	@Test
	public void vaultOpensTheOwnVaultsThatArePermitted() throws Exception
	{
		String out = run(join("Bea"), "perm Bea rcvaults.vault.7.unlocked", "Bea /vault", "Bea /vault 7");
		assertTrue(out.contains("[Bea] opens §9Vault 1: Bea\n[Bea] opens §9Vault 7: Bea\n"));
	}

	@Test
	public void vaultRefusesWithoutPermissionAndOutsideOneToHundred() throws Exception
	{
		// abc, 0 and 101 each give the usage line, hence the count of 3; 8 is in range but lacks
		// its permission, so nothing opens.
		String out = run("join Cid", "Cid /vault", "perm Cid rcvaults.cmd.vault", "Cid /vault", "Cid /vault abc", "Cid /vault 0", "Cid /vault 101", "Cid /vault 8");
		assertTrue(out.contains("[Cid] §8[§3RC§8]§7 No permission!\n[Cid] §8[§3RC§8]§7 You do not have access to vault 1\n"));
		assertEquals(3, count(out, "Usage: §b/vault <number>\n"));
		assertTrue(out.endsWith("You do not have access to vault 8\n"));
		assertEquals(0, count(out, "opens"));
	}

	@Test
	public void closingQuittingAndStoppingSaveTheVault() throws Exception
	{
		run(join("Dan"), join("Eli"), join("Fay"), "Dan /vault", "click Dan 4 PLACE_ALL STONE 3", "close Dan",
			"Eli /vault", "click Eli 5 PLACE_ALL DIAMOND 2", "quit Eli", "Fay /vault", "click Fay 6 PLACE_ALL STONE 1", "stop");
		assertEquals(new ItemStack(Material.STONE, 3), saved("Dan", "items1.4"));
		assertEquals(new ItemStack(Material.DIAMOND, 2), saved("Eli", "items1.5"));
		assertEquals(new ItemStack(Material.STONE, 1), saved("Fay", "items1.6"));
	}

	@Test
	public void adminOpensOnlineAndOfflinePlayersVaults() throws Exception
	{
		String out = run(join("Gil"), "Gil /vault", "click Gil 0 PLACE_ALL DIAMOND 1", "quit Gil", join("Hal"), "Hal /vault", "click Hal 0 PLACE_ALL STONE 1",
			"join Ivy", "perm Ivy rcvaults.cmd.vault", "perm Ivy rcvaults.admin", "Ivy /vault 1 Gil", "show Ivy", "Ivy /vault 1 hal",
			"Ivy /vault 1 Nobody_Here", "Ivy /vault 1 x", "quit Hal", "click Ivy 0 PICKUP_ALL", join("Hal"), "Hal /vault", "show Hal",
			"Ivy /vault 1 Gil", "click Ivy 1 PLACE_ALL STONE 1");
		assertTrue(out.contains("[Ivy] opens §9Vault 1: Gil\n§9Vault 1: Gil: 0=DIAMOND x1\n"));
		assertTrue(out.contains("[Ivy] opens §9Vault 1: Hal\n[Ivy] §8[§3RC§8] Player has no vault!\n[Ivy] §8[§3RC§8]§7 Invalid target player!\n"));
		assertTrue(out.contains("§9Vault 1: Hal:\nHal's inventory:\n"));
		assertEquals(new ItemStack(Material.STONE, 1), saved("Gil", "items1.1"));
	}

	@Test
	public void shulkerBoxesAreKeptOutOfVaults() throws Exception
	{
		writeConfig("disableShulkers: true\n");
		// Jo must see one cancelled click and Kit two, and Jo's reopened vault must be empty with
		// the box in Jo's own inventory.
		String out = run(join("Jo"), "perm Jo rc.developer", "Jo /vault", "click Jo 0 PLACE_ALL PURPLE_SHULKER_BOX 1", "click Jo 1 HOTBAR_SWAP", "close Jo",
			"join Kit", "perm Kit rcvaults.cmd.vault", "perm Kit rcvaults.admin", "Kit /vault 1 Jo", "click Kit 0 PICKUP_ALL", "click Kit 2 PLACE_ALL PURPLE_SHULKER_BOX 1",
			"close Kit", "Jo /vault", "show Jo");
		assertEquals(1, count(out, "\\[Jo\\] click cancelled"));
		assertEquals(2, count(out, "\\[Kit\\] click cancelled"));
		assertTrue(out.endsWith("Vault 1: Jo:\nJo's inventory: 0=PURPLE_SHULKER_BOX x1\n"));
	}
}
